package com.alvoria.alvoria_web_presentation.scribe

import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ScribeLoadState(private val coroutineScope: CoroutineScope) {
  private enum class ScribeLoadStateUrl {
    ALVORIA,
    TANDEM,
    UNKNOWN,
  }
  private var previousUrl = ScribeLoadStateUrl.UNKNOWN
  private var countdownJob: Job? = null
  private val _hasLoaded = MutableStateFlow(false)
  val hasLoaded: StateFlow<Boolean> = _hasLoaded

  fun reset() {
    countdownJob?.cancel()
    previousUrl = ScribeLoadStateUrl.UNKNOWN
    _hasLoaded.value = false
  }

  fun urlLoaded(url: String) {
    // Cancelled before the early return, so any new url stops a pending countdown.
    countdownJob?.cancel()

    // Once loaded, further url loads change nothing
    if (_hasLoaded.value) {
      return
    }

    // A malformed url throws MalformedURLException here, leaving previousUrl unchanged.
    val loadedUrl = URL(url)

    val currentUrl =
      when {
        // Substring match, checked in order: a host containing both names counts as ALVORIA.
        loadedUrl.host.contains("alvoria") -> {
          ScribeLoadStateUrl.ALVORIA
        }

        loadedUrl.host.contains("tandemhealth") -> {
          ScribeLoadStateUrl.TANDEM
        }

        else -> {
          ScribeLoadStateUrl.UNKNOWN
        }
      }

    // - A Tandem url counts as loaded after 15 seconds on screen, unless another url is loaded first
    // - A first alvoria url counts as loaded after 2 seconds, unless another url is loaded first
    // - Any other url counts as loaded as soon as it is loaded
    if (currentUrl != ScribeLoadStateUrl.TANDEM &&
      (previousUrl != ScribeLoadStateUrl.UNKNOWN ||
        currentUrl != ScribeLoadStateUrl.ALVORIA)
    ) {
      _hasLoaded.value = true
    } else {
      countdownJob =
        coroutineScope.launch {
          if (currentUrl == ScribeLoadStateUrl.ALVORIA) {
            delay(2_000)
          } else {
            delay(15_000)
          }
          onTimeout()
        }
    }

    // Recorded even when a countdown starts, so an alvoria url followed by another alvoria url
    // counts as loaded at once.
    previousUrl = currentUrl
  }

  private fun onTimeout() {
    _hasLoaded.value = true
  }
}
