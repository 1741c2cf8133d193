/*
 * Koin definition constructing a SearchFileViewModel that takes no injected dependencies.
 */
package com.bravarex.chat.di

import com.bravarex.chat.media.SearchFileViewModel
import org.koin.core.definition.Definition

internal val SearchFileViewModelFactory: Definition<SearchFileViewModel> = {
    SearchFileViewModel()
}
