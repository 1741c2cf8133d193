package com.tencent.qcloud.xiaozhibo.anchor.prepare

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bravarex.chat.live.R
import com.bravarex.chat.live.databinding.ActivityPreBinding

/** The anchor's prepare screen: the live stream's title, cover, location and what it records. */
class TCAnchorPrepareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityPreBinding.inflate(layoutInflater).root)
        findViewById<EditText>(R.id.anchor_tv_title).setText(intent.getStringExtra("name"))
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.anchor_btn_cancel).setOnClickListener { finish() }
    }
}
