package com.bravarex.chat.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks team members on the team's page, opened at [createIntent]'s input (CompanyService.buildUrl);
 * the page returns the picked users' addresses under "users".
 */
class CompanyMemberSelector : ActivityResultContract<String, List<String>?>() {
    override fun createIntent(context: Context, input: String) = Intent(Intent.ACTION_VIEW, Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?): List<String>? = intent?.getStringArrayListExtra("users")
}
