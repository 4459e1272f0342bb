/*
 * Shows a WebView that loads the URL passed in the "url_key" extra and copies its state into
 * StoryViewModel LiveData: load state, whether back navigation is possible, load progress and page
 * title. The two inner clients read the activity's viewModel and dataBinding, so both belong to
 * the activity's lifetime. The back button walks the WebView history before leaving. The
 * viewModel's webAction is observed with DispatchCallback for the activity's lifecycle.
 */
package com.cyrizo.lds_story.ui.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.story2.StoryPlayerBinding
import app.viewmodel.StoryViewModel
import com.a101.plus.R
import dispatch.DispatchCallback
import screen.setupScreen

class BrowserActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Created lazily, so the ViewModelProvider lookup runs on first access and is scoped to this
     * activity.
     */
    val viewModel by lazy { ViewModelProvider(this).get(StoryViewModel::class.java) }
    lateinit var dataBinding: StoryPlayerBinding

    /**
     * Back steps through WebView history first; only when there is none left does the activity
     * handle it normally.
     */
    override fun onBackPressed() {
        if (dataBinding.webView.canGoBack())
            dataBinding.webView.goBack()
        else
            super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreen(this, INITIAL_VALUE, false)

        val binding = DataBindingUtil.setContentView<StoryPlayerBinding>(this, R.layout.activity_browser)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.webView.settings.also {
            it.javaScriptEnabled = true
        }

        binding.webView.webViewClient = WebViewEventClient()
        binding.webView.webChromeClient = WebChromeEventClient()
        // If the intent carries no url_key extra, no page is loaded.
        intent?.getStringExtra("url_key")?.let { binding.webView.loadUrl(it) }

        dataBinding = binding

        viewModel.webAction.observe(this, DispatchCallback(this))
    }

    inner class WebViewEventClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // 1: page is loading
            viewModel.loadState.setValue(1)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // navigationVisible is refreshed after each finished page with whether the WebView can
            // currently go back.
            viewModel.navigationVisible.setValue(dataBinding.webView.canGoBack())
            // 2: page has finished loading
            viewModel.loadState.setValue(2)
        }
    }

    inner class WebChromeEventClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // newProgress is the WebView's load percentage, from 0 to 100.
            viewModel.progress.setValue(newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

            // The title may be null; it is passed to the LiveData unchanged.
            viewModel.title.setValue(title)
        }
    }
}
