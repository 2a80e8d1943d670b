/*
 * Holds the card model bound to a list row in LiveData. Observers of liveModel receive it through
 * postValue, so the update reaches them asynchronously on the main thread.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.viewholder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import org.cyralin.sdk.internal.virtualid.presentation.model.CardPresentationModel

internal class ModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val modelData = MutableLiveData<CardPresentationModel>()

    val liveModel: LiveData<CardPresentationModel> = modelData

    fun bindModel(model: CardPresentationModel) {
        modelData.postValue(model)
    }
}
