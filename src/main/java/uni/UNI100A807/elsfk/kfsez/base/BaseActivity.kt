/*
 * Gives each screen its ViewBinding with no setup in the screen itself. onCreate finds the binding
 * class from the subclass's type argument, inflates it and sets it as the content view. Fullscreen
 * and inset padding are applied before the hooks run, so the binding and window are ready by the
 * time setupViews is called.
 */
package uni.UNI100A807.elsfk.kfsez.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Creates the VB named in the subclass's declaration through its static inflate(LayoutInflater),
 * shows its root, then calls the hooks in this order: hideActionBar, initData, setupViews,
 * setupListeners, bindListeners.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    open fun isFullscreen() = false

    /** The view that takes the system bars' insets as padding; null takes none. */
    open fun getRootView(): View? = null

    open fun hideActionBar() {}

    open fun initData() {}

    open fun setupViews() {}

    open fun setupListeners() {}

    open fun bindListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the first type argument of the direct superclass, so a screen that extends another
        // subclass without naming its own concrete VB fails a cast here.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // inflate is static, so invoke gets null as its receiver.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        if (isFullscreen()) {
            supportActionBar?.hide()
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        getRootView()?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Replaces the view's padding on each insets pass rather than adding to it.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        }
        hideActionBar()
        initData()
        setupViews()
        setupListeners()
        bindListeners()
    }
}
