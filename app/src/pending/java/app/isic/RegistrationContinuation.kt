package app.isic
