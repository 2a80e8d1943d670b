/*
 * Writes the injected CategoryModel straight into the service's package-visible categoryModel
 * field.
 */
package com.cyralin.app.services;

import com.cyralin.app.model.CategoryModel;

public final class CategoriesCacheService_MembersInjector {
    public static void injectCategoryModel(CategoriesCacheService instance, CategoryModel categoryModel) {
        instance.categoryModel = categoryModel;
    }
}
