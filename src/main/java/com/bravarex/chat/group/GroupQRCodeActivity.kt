/*
 * Shows a group's invitation QR code and lets the user copy the group number, forward the group as
 * a card, or save the card as an image. The group arrives as an intent extra that initView injects
 * before it builds the name label, the join link and the QR bitmap. When the group forbids
 * joining, the code is blurred and the action views are hidden. setEvent routes the buttons to
 * onClick. Saving draws the on-screen card container into a bitmap and, when the isAndroidQ check
 * fails, asks for storage permission first. The save result comes back through the observer that
 * initView registers.
 */
package com.bravarex.chat.group

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.arch.ArchContext
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityGroupQrCodeBinding
import com.bravarex.chat.vm.QRCodeViewModel
import config.AppConfig
import app.file.ResultUtils
import target.PreSendData
import model.Group
import message.MessageContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.permissionx.guolindev.request.PermissionBuilder as PermissionRequest
import qrcode.QRCodeUtils
import router.ARouterHelper
import settings.AppSettings
import app.span.RoundBackgroundSpan
import statusbar.StatusBarHelper
import photo.PhotoUtils
import avatarimage.AvatarImages
import app.ui.ext.ToastUtils
import app.ui.ext.clipboardManager
import app.ui.ext.dpToPx
import java.net.URLEncoder

/**
 * 群二维码
 */
@Route(path = "/main/group_qrcode")
class GroupQRCodeActivity : BizActivity(), View.OnClickListener {

    /**
     * Filled from the intent's "groupInfo" extra by the router inject call in initView. While it
     * is null, initView only registers the observer, and the forward button's non-null assertions
     * would throw.
     */
    @JvmField
    @Autowired
    var groupInfo: Group? = null
    /**
     * Its address becomes the inviterId in the QR link, or an empty string when it is null.
     */
    private val delegate by inject<AppSettings>()

    private val viewModel: QRCodeViewModel by viewModel()

    private val binding by init { ActivityGroupQrCodeBinding.inflate(layoutInflater) }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Must run before groupInfo is read below; otherwise groupInfo is still null and the whole
        // screen stays unfilled.
        ARouterHelper.getInstance().inject(this)
        // The observer is tied to this activity's lifecycle, so save results stop arriving once
        // the activity is destroyed.
        viewModel.imagePathLiveData.observe(this, app.binding.ObserverDispatcher(this))
        groupInfo?.let {
            AvatarImages.load(binding.ivAvatar, it.avatar, R.mipmap.default_avatar_room)
            val desc = SpannableStringBuilder(it.getDisplayName())
            // Only types 1 and 2 get a label. Any other type shows the bare display name.
            if (it.groupType == 1 || it.groupType == 2) {
                val background = RoundBackgroundSpan(
                    resources.getColor(R.color.biz_color_accent),
                    resources.getColor(R.color.biz_blue_tips_light),
                    dpToPx(4f).toFloat()
                )
                val size =
                    AbsoluteSizeSpan(12, true)
                when (it.groupType) {
                    1 -> desc.append(" 全员")
                    2 -> desc.append(" 部门")
                }
                // The span covers the last two characters, which are the label without its leading
                // space. For example, with the name "研发" (length 2), appending " 全员" makes the
                // length 5, so the span covers 3..5, which is "全员".
                desc.setSpan(
                    background,
                    desc.length - 2,
                    desc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                desc.setSpan(size, desc.length - 2, desc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvGroupName.text = desc
            binding.tvGroupNum.text = getString(R.string.chat_tips_group_mark_id, it.markId)
            val gid = it.gid
            // The server address is URL-encoded so that characters such as ":" and "/" become %3A
            // and %2F and stay inside the single server query value.
            val server = URLEncoder.encode(it.server.address, Charsets.UTF_8.name())
            val inviterId: String = delegate.address ?: ""
            // The current time is stamped into the link at screen creation, so each opening of
            // this screen produces a different QR code.
            val createTime = System.currentTimeMillis()
            val qrCodeContent =
                AppConfig.shareBaseUrl + "/group-code?gid=$gid&server=$server&inviterId=$inviterId&createTime=$createTime"
            // If the drawable is missing, the logo is null and is passed on as null to
            // createQRCode.
            val logoBitmap = (ContextCompat.getDrawable(this, R.mipmap.ic_bitmap_chat33) as BitmapDrawable?)?.bitmap
            // For types other than 1 and 2 the label part is empty. Type 0 hides this text at the
            // end of initView.
            binding.tipsTeamGroup.text = "此群属于团队${groupInfo?.let { group -> if (group.groupType == 1) "全员" else if (group.groupType == 2) "部门" else "" }}群，仅组织内部成员可加入，如果组织外部人员要加入群，需要先申请加入该组织"
            // A joinType of 1 means joining is forbidden: the copy, join-tips and action views are
            // hidden and a blurred code is shown instead.
            if (it.joinType == 1) {
                binding.tvForbidJoin.visibility = View.VISIBLE
                binding.layoutAction.visibility = View.GONE
                binding.tvJoinTips.visibility = View.GONE
                binding.copyGroupNum.visibility = View.GONE
                binding.ivGPic.setImageBitmap(
                    QRCodeUtils.createQRCode(
                        qrCodeContent,
                        350,
                        logoBitmap,
                    ).run {
                        // 禁止加入时显示模糊后的二维码
                        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(newBitmap)
                        val paint = Paint()
                        paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        paint.colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
                        canvas.drawBitmap(this, 0f, 0f, paint)
                        // The blur needs the application context from ArchContext. If it has not
                        // been set, this throws instead of showing an unblurred code.
                        ArchContext.appContext?.let { context ->
                            val rs = RenderScript.create(context)
                            val input = Allocation.createFromBitmap(
                                rs,
                                newBitmap,
                                Allocation.MipmapControl.MIPMAP_NONE,
                                Allocation.USAGE_SCRIPT
                            )
                            val output = Allocation.createTyped(rs, input.type)
                            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                            script.setInput(input)
                            // A radius of 10 pixels is enough to make the 350-pixel code
                            // unreadable while keeping its outline.
                            script.setRadius(10f)
                            script.forEach(output)
                            // The blurred pixels overwrite newBitmap in place. Destroying the
                            // RenderScript context afterwards releases its allocations for this
                            // one-off use.
                            output.copyTo(newBitmap)
                            rs.destroy()
                        } ?: throw IllegalStateException("Please init Arch first")
                        // The blurred copy, not the original QR bitmap, is the run block's result
                        // and goes to the image view.
                        newBitmap
                    }
                )
            } else {
                binding.tvForbidJoin.visibility = View.GONE
                binding.layoutAction.visibility = View.VISIBLE
                binding.tvJoinTips.visibility = View.VISIBLE
                binding.copyGroupNum.visibility = View.VISIBLE
                binding.ivGPic.setImageBitmap(
                    QRCodeUtils.createQRCode(
                        qrCodeContent,
                        350,
                        logoBitmap,
                    )
                )
            }
            // This covers the case where the label built above is empty for type 0.
            binding.tipsTeamGroup.visibility = if (it.groupType == 0) View.GONE else View.VISIBLE
        }
    }

    override fun getRoot(): View = binding.root

    override fun initData() {
    }

    override fun setEvent() {
        // The title bar's left button behaves like the system back button.
        binding.cvTop.setOnLeftClickListener {
            onBackPressed()
        }
        binding.copyGroupNum.setOnClickListener(this)
        binding.ivSaveGroupQrcode.setOnClickListener(this)
        binding.ivChatMessage.setOnClickListener(this)
    }

    override fun setSystemBar() {
        StatusBarHelper.setColor(this, resources.getColor(R.color.biz_color_accent), 0)
        StatusBarHelper.setLightMode(this, false)
        window?.navigationBarColor = resources.getColor(R.color.biz_color_primary)
    }

    /**
     * Draws the card container as currently laid out into a new RGB_565 bitmap, without an alpha
     * channel. It is read only from clicks after layout, because a zero width or height would make
     * createBitmap throw.
     */
    private val shareBitmap: Bitmap
        get() {
            val bitmap = Bitmap.createBitmap(
                binding.llQcardContainer.width,
                binding.llQcardContainer.height,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            binding.llQcardContainer.draw(canvas)
            return bitmap
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.copy_group_num -> {
                // Copying only happens when both the group and its markId are non-null. Otherwise
                // the click does nothing and shows no toast.
                groupInfo?.let { it.markId?.let { label ->
                    val clip: ClipData = ClipData.newPlainText("GroupNum", label)
                    clipboardManager?.primaryClip = clip
                    ToastUtils.show(this, R.string.chat_tips_copy_group_num)
                } }
            }
            R.id.iv_chat_message -> {
                // Builds a group-card message from the current group and the view model's address,
                // then passes it to the contact selection screen as a serializable "preSend"
                // extra.
                val preSend = PreSendData(13, MessageContent.MessageContentFactory.groupCard(
                    2, groupInfo!!.getId(), groupInfo!!.getDisplayName(), groupInfo!!.avatar,
                    groupInfo!!.server.address, viewModel.address
                ), null)
                ARouterHelper.getInstance()
                    .build("/main/contact_select")
                    .withSerializable("preSend", preSend)
                    .navigation()
                // The activity finishes right after navigating, so going back from the contact
                // picker does not return here.
                finish()
            }
            R.id.iv_save_group_qrcode -> {
                if (ResultUtils.isAndroidQ()) {
                    // On this branch the image is saved without any runtime permission request.
                    viewModel.saveQrImage(this, shareBitmap)
                } else {
                    val permissions = HashSet(arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    val permissionsWontRequest = HashSet<String>()
                    val requireBackgroundLocation: Boolean
                    // With only WRITE_EXTERNAL_STORAGE in the set, this branch is skipped. If
                    // background location were present, OS and target 30+ would move it to the
                    // special set, and an OS below 29 would list it as not requested.
                    if (permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        val osVersion = Build.VERSION.SDK_INT
                        val targetSdkVersion = applicationInfo.targetSdkVersion
                        if (osVersion >= 30 && targetSdkVersion >= 30) {
                            permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            requireBackgroundLocation = true
                        } else {
                            if (osVersion < 29) {
                                permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                permissionsWontRequest.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            }
                            requireBackgroundLocation = false
                        }
                    } else {
                        requireBackgroundLocation = false
                    }
                    // PermissionX 1.7 takes background location among its special permissions.
                    val special = if (requireBackgroundLocation) hashSetOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else HashSet()
                    // The request is built directly from the permission sets. Permissions listed
                    // as not requested are added before the explain dialogs are attached and the
                    // request starts.
                    val request = PermissionRequest(this, null, permissions, special)
                    request.permissionsWontRequest.addAll(permissionsWontRequest)
                    PhotoUtils.applyExplainDialogs(request, this)
                    // The first callback argument decides the outcome: when it is true the card is
                    // rendered and saved, and otherwise only a toast is shown.
                    request.request { granted, _, _ ->
                        if (granted) {
                            viewModel.saveQrImage(this, shareBitmap)
                        } else {
                            ToastUtils.show(this, com.bravarex.chat.biz.R.string.biz_permission_not_granted)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** app.binding.ObserverDispatcher case 12: a null uri means the save produced no file. */
        @JvmStatic
        fun onImageSaved(activity: GroupQRCodeActivity, uri: android.net.Uri?) {
            // A non-null uri means the image was written, so the saved message is shown.
            if (uri != null) ToastUtils.show(activity, R.string.chat_tips_img_saved)
            else ToastUtils.show(activity, R.string.chat_tips_img_not_exist)
        }
    }
}
