/*
 * Binds one forwarded chat item into a row whose layout depends on kind: 0 a contact card, 1 a
 * file, 2 the fixed string core_msg_type_special, and any other value the item's own text.
 * createView and convert look up the same view binding in the container's tag. The first of them
 * to run inflates the binding by reflection into the container and caches it there, and later
 * calls reuse it. getViewType maps kind to a fixed code, and applyDividerTint gives a view the
 * divider color in every kind.
 */
package app.forward.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.address.FileSizeFormatter
import app.chat.data.ChatListItem
import app.ui.ext.layoutInflater
import app.ui.ext.loadImage as load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutForwardContactCardBinding
import com.bravarex.chat.databinding.LayoutForwardFileBinding
import com.bravarex.chat.databinding.LayoutForwardTextBinding

/**
 * kind picks the view type code, the layout and the binding step; every value other than 0, 1 and
 * 2 takes the text branch.
 */
open class ForwardCardItem(config: ChatAdapter.ChatAdapterConfig, private val kind: Int) : ChatAdapter(config) {

    // view type code of each layout kind
    private val viewType: Int = when (kind) {
        // Kind 0 is not listed and falls to else, so kind 0 gets 13. Kind 1 gives 5, 2 gives 9 and
        // 3 gives 1, and kinds 4 and above also get 13, the same code as kind 0.
        1 -> 5
        2 -> 9
        3 -> 1
        else -> 13
    }

    /**
     * Each branch returns the same field, so the result is fixed by the mapping above;
     * SystemTipItem replaces this with its own code.
     */
    override fun getViewType(): Int {
        return when (kind) {
            0 -> viewType
            1 -> viewType
            2 -> viewType
            else -> viewType
        }
    }

    /**
     * Returns the root view of the cached or new binding for kind. The container's tag must be
     * null or a binding of this kind's type; any other object there makes the cast throw
     * ClassCastException.
     */
    override fun createView(helper: BaseViewHolder): View {
        return when (kind) {
            0 -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardContactCardBinding
                } else {
                    // The static inflate method is found by its name at run time, so a
                    // mismatch fails only at run time with NoSuchMethodException. Passing true
                    // attaches the root to the container.
                    val o = LayoutForwardContactCardBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardContactCardBinding
                    // Caching the binding in the tag lets later createView and convert calls on
                    // the same container skip the reflective inflate.
                    container.tag = o
                    o
                }
                // inflate was called with attachToParent set to true, so this root is already a
                // child of the container when it is returned.
                binding.root
            }

            // Kind 1 uses the file layout with the same tag caching.
            1 -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardFileBinding
                } else {
                    val o = LayoutForwardFileBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardFileBinding
                    container.tag = o
                    o
                }
                binding.root
            }

            // Kinds 2 and above share the text layout, so their container tags hold a
            // LayoutForwardTextBinding.
            2 -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardTextBinding
                } else {
                    val o = LayoutForwardTextBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardTextBinding
                    container.tag = o
                    o
                }
                binding.root
            }

            else -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardTextBinding
                } else {
                    val o = LayoutForwardTextBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardTextBinding
                    container.tag = o
                    o
                }
                binding.root
            }
        }
    }

    /**
     * Every branch does the same thing. It sets a tint list of the single color biz_color_divider
     * with SRC_IN mode, which draws that color only where the view's background has pixels, so the
     * background keeps its shape.
     */
    override fun applyDividerTint(view: View, item: ChatListItem) {
        when (kind) {
            0 -> {
                ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(context.resources.getColor(R.color.biz_color_divider)))
                ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN)
            }

            1 -> {
                ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(context.resources.getColor(R.color.biz_color_divider)))
                ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN)
            }

            else -> {
                ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(context.resources.getColor(R.color.biz_color_divider)))
                ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Gets or creates the binding exactly as createView does, then fills its views from
     * item.content for the current kind.
     */
    override fun convert(helper: BaseViewHolder, item: ChatListItem) {
        when (kind) {
            0 -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardContactCardBinding
                } else {
                    val o = LayoutForwardContactCardBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardContactCardBinding
                    container.tag = o
                    o
                }
                val binding2 = binding
                binding2.tvName.text = item.content.cardName
                // Only card types 1, 2 and 3 set the label and avatar, and their default images
                // are round, room and ep. Any other cardType leaves tvCardType and ivAvatar as the
                // last bind set them.
                when (item.content.cardType) {
                    1 -> {
                        binding2.tvCardType.text = "个人名片"
                        binding2.ivAvatar.load(
                                item.content.cardAvatar,
                                R.mipmap.default_avatar_round
                        )
                    }

                    2 -> {
                        binding2.tvCardType.text = "群名片"
                        binding2.ivAvatar.load(
                                item.content.cardAvatar,
                                R.mipmap.default_avatar_room
                        )
                    }

                    3 -> {
                        binding2.tvCardType.text = "团队名片"
                        binding2.ivAvatar.load(
                                item.content.cardAvatar,
                                R.mipmap.default_avatar_ep
                        )
                    }
                }
            }

            1 -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardFileBinding
                } else {
                    val o = LayoutForwardFileBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardFileBinding
                    container.tag = o
                    o
                }
                val binding2 = binding
                // A null fileName sets the text to null, which TextView shows as empty.
                binding2.tvFileName.text = item.content.fileName
                // The raw fileSize is passed through FileSizeFormatter and then put into the
                // chat_file_size format string.
                binding2.tvFileSize.text = context.getString(R.string.chat_file_size, FileSizeFormatter.formatSize(item.content.fileSize))
                // The extension is the text after the last dot. For example, "a.b.docx" gives
                // "docx", a name without a dot gives the whole name, a name ending in a dot gives
                // "", and a null name gives "". The last three fall to else.
                val ext = item.content.fileName?.split(".")?.lastOrNull() ?: ""
                // The matching is case-sensitive, so for example "PDF" gets the icon_file_other
                // image.
                when (ext) {
                    "doc", "docx" -> {
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_doc)
                    }

                    "xls", "xlsx" -> {
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_xls)
                    }

                    "ppt", "pptx" -> {
                        // ppt and pptx show icon_file_other, the same icon as unknown extensions.
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_other)
                    }

                    "pdf" -> {
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_pdf)
                    }

                    "mp3", "wav", "ogg", "wma" -> {
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_music)
                    }

                    "avi", "mp4", "mkv", "f4v", "rmvb", "flv", "mpg" -> {
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_video)
                    }

                    else -> {
                        binding2.ivIcon.setImageResource(R.mipmap.icon_file_other)
                    }
                }
            }

            2 -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardTextBinding
                } else {
                    val o = LayoutForwardTextBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardTextBinding
                    container.tag = o
                    o
                }
                val binding2 = binding
                binding2.tvContent.setNeedForceEventToParent(true)
                // Kind 2 always shows the core_msg_type_special string and never reads the item's
                // content.
                binding2.tvContent.text = context.getString(R.string.core_msg_type_special)
            }

            else -> {
                val container = getContainer(helper)
                val binding = if (container.tag != null) {
                    container.tag as LayoutForwardTextBinding
                } else {
                    val o = LayoutForwardTextBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, context.layoutInflater, container, true) as LayoutForwardTextBinding
                    container.tag = o
                    o
                }
                val binding2 = binding
                binding2.tvContent.setNeedForceEventToParent(true)
                // Any other kind shows item.content.content as it is.
                binding2.tvContent.text = item.content.content
            }
        }
    }
}
