/*
 * Supplies raw filter options: categories and language metadata from ApiRepository, plus fixed
 * lists of every FilterDateType and FilterPaymentType constant.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import javax.inject.Inject

class FilterDataSource @Inject constructor(repository: ApiRepository) {

    /**
     * The liveData builder calls the repository once an observer becomes active, then emits the
     * result as one value.
     */
    val categories: LiveData<List<Category>> = liveData {
        emit(repository.getCategories())
    }

    val languages: LiveData<List<ClientMetadata>> = liveData {
        emit(repository.getLanguagesMetaData())
    }

    /**
     * The getter builds a new MutableLiveData on every read, so each access returns a different
     * instance.
     */
    val dateTypes: LiveData<List<FilterDateType>>
        get() = MutableLiveData<List<FilterDateType>>(FilterDateType.values().asList())

    val paymentTypes: LiveData<List<FilterPaymentType>>
        get() = MutableLiveData<List<FilterPaymentType>>(FilterPaymentType.values().asList())
}
