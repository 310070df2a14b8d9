/*
 * Gates app start on privacy consent. On the first launch it shows a dialog that the user cannot
 * cancel, with a title built from appName, a text whose policy link calls
 * privacyPolicyClickListener, and Agree and Cancel buttons that call the other two callbacks. Only
 * Agree clears isFirstLaunch in mmkv, so after Cancel the next call shows the dialog again.
 */
package com.velmetra.libs.consent

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import uni.UNI100A807.elsfk.kfsez.R
import uni.UNI100A807.elsfk.kfsez.databinding.DialogLaunchAgreementBinding
import uni.UNI100A807.elsfk.kfsez.utils.mmkv

object ConsentManager {
    /**
     * Asks on the first launch only: once agreed, later calls go straight to agreeClickListener.
     * Back does not dismiss the dialog; only Agree or Cancel does.
     */
    fun showPrivacyPolicyDialog(
        context: Context,
        appName: String,
        privacyPolicyClickListener: () -> Unit,
        agreeClickListener: () -> Unit,
        rejectClickListener: () -> Unit
    ) {
        if (!mmkv.INSTANCE.isFirstLaunch) {
            agreeClickListener()
            return
        }
        val binding = DialogLaunchAgreementBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, R.style.GameOverDialogTheme)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)

        val link = "《隐私政策》"
        val content = "感谢您使用$appName！请在使用前仔细阅读$link，了解我们如何收集和使用您的信息。点击“同意”即表示您已阅读并同意。"
        // content is built around link, so indexOf always finds it and the span covers exactly the
        // link text.
        val start = content.indexOf(link)
        binding.title.text = "欢迎使用$appName"
        binding.content.text = SpannableString(content).apply {
            setSpan(object : ClickableSpan() {
                // Tapping the link leaves the dialog open; only the two buttons dismiss it.
                override fun onClick(widget: View) = privacyPolicyClickListener()
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        binding.content.movementMethod = LinkMovementMethod.getInstance()

        binding.btnAgree.setOnClickListener {
            // The flag is cleared before the callback runs, so agreeClickListener already sees
            // consent recorded.
            mmkv.INSTANCE.isFirstLaunch = false
            dialog.dismiss()
            agreeClickListener()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            rejectClickListener()
        }
        dialog.show()
    }
}
