/*
 * Koin definition for the nested ContactCardViewModel, combining AppSettings with an Int taken
 * from the definition parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.ui.ContactCardSelectFragment
import org.koin.core.definition.Definition
import settings.AppSettings

/**
 * The caller must pass an Int as the first definition parameter.
 */
internal val ContactCardViewModelFactory: Definition<ContactCardSelectFragment.ContactCardViewModel> = {
    ContactCardSelectFragment.ContactCardViewModel(get<AppSettings>(),it.elementAt<Int>(0, Int::class))
}
