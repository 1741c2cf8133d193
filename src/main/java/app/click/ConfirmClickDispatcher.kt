package app.click

import android.view.View
import com.bravarex.chat.login.words.ImportMnemFragment

/** The import screen's confirm button: imports the account of the words entered (ClickDispatcher2 case 11). */
class ConfirmClickDispatcher(fragment: ImportMnemFragment) : View.OnClickListener by ClickDispatcher2(fragment)
