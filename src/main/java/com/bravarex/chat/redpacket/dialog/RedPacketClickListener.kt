/*
 * Handles taps on the dialog's open button: it throttles repeated clicks, signs the view model's
 * current sign data with the packet's private key and passes the signed claim to the view model.
 * The private key comes from the chat message held by the fragment, and the data to sign comes
 * from signDataLive. The ECDSA signature is DER encoded and hex-or-Codec encoded by Codec, then
 * wrapped with the packet id and sender into the receive parameters.
 */
package com.bravarex.chat.redpacket.dialog

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Sha256Hash
import org.spongycastle.asn1.ASN1Integer
import org.spongycastle.asn1.DERSequenceGenerator
import app.redpacket.ReceiveRedPacketParams as RedPacketBacking
import app.ui.ext.getLastClickTime
import app.ui.ext.setLastClickTime
import app.ui.ext.sha256
import util.Codec
import java.io.ByteArrayOutputStream
import java.io.IOException

class RedPacketClickListener(
    private val view: View,
    private val interval: Long,
    private val fragment: RedPacketDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = getLastClickTime(view)

        // A tap passes only if more than interval ms have elapsed since the last accepted one
        // stored on the view; with the dialog's 500 ms, a tap 300 ms after the previous is
        // dropped. Checkable views skip the throttle.
        if (currentClickTime - lastClickTime > interval || view is Checkable) {
            setLastClickTime(view, currentClickTime)
            process(view as ImageView)
        }
    }

    private fun process(image: ImageView) {
        // Nothing happens until ARouter has injected the message; the private key, packet id and
        // sender must then be non-null or the !! throws.
        val message = fragment.message ?: return
        val message2 = fragment.viewModel.signDataLive.value ?: ""
        val data = message2.toByteArray()
        val privateKey = Codec.decode(message.msg.privateKey!!)

        // The data is hashed with SHA-256 first, and bitcoinj signs that hash with the decoded
        // private key.
        val messageHash = Sha256Hash.wrap(sha256(data))
        val signECKey = ECKey.fromPrivate(privateKey)
        val signature = signECKey.sign(messageHash)

        // DER encoding of the signature
        val sign = try {
            // r and s are written as a DER SEQUENCE of two INTEGERs; 72 bytes is the initial
            // buffer size, about the largest such a signature gets.
            val byteOutputStream = ByteArrayOutputStream(72)
            val derSequenceGenerator = DERSequenceGenerator(byteOutputStream)
            derSequenceGenerator.addObject(ASN1Integer(signature.r))
            derSequenceGenerator.addObject(ASN1Integer(signature.s))
            derSequenceGenerator.close()
            byteOutputStream.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

        val backingSignature = RedPacketBacking.RedPacketSign(Codec.encode(sign))
        val backing = RedPacketBacking(fragment.packetId!!, backingSignature, message.msg.sender!!)

        fragment.viewModel.receive(message, backing)
    }
}
