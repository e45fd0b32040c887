/*
 * Tracks which recent item types are shown and writes changes through RecentItemUseCases. On
 * creation it loads the hidden types and builds one row per type. Each toggle first rebuilds the
 * rows from the hidden set on screen, then persists the change in a coroutine.
 */
package com.alvoria.home_presentation.recent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.home_domain.use_case.RecentItemUseCases
import com.alvoria.home_presentation.R
import com.alvoria.user_domain.model.recents.RecentItemType

import javax.inject.Inject

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RecentItemOptionsViewModel
    @Inject
    constructor(
        private val useCases: RecentItemUseCases,
    ) : ViewModel() {
        // Always replaced through copy rather than mutated, so each write triggers recomposition.
        // The private setter keeps every update inside this class.
        var state by mutableStateOf(RecentItemOptionsState())
            private set

        init {
            viewModelScope.launch {
                updateHiddenTypes(useCases.hiddenTypes())
            }
        }

        // The when has no else branch, so each RecentItemType must have a title here for this to
        // compile.
        private fun title(type: RecentItemType): UIText =
            when (type) {
                RecentItemType.NUMBER -> UIText.StringResource(R.string.recent_calls)
                RecentItemType.EMAILS -> UIText.StringResource(R.string.recent_emails)
                RecentItemType.GP -> UIText.StringResource(R.string.recent_gp)
            }

        fun showType(
            show: Boolean,
            type: RecentItemType,
        ) {
            // Hidden types as currently shown on screen
            val current = state.items.filter { !it.show }.map { it.type }.toMutableList()
            // Example: GP is off and the user turns it on. current is [GP], GP is removed, and all
            // three rows are rebuilt as shown. A request matching the current row leaves state
            // untouched.
            if (show && current.contains(type)) {
                current.remove(type)
                updateHiddenTypes(current)
            } else if (!show && !current.contains(type)) {
                current.add(type)
                updateHiddenTypes(current)
            }

            // This write runs even when local state did not change. It is not awaited, so the
            // screen updates before persistence finishes.
            viewModelScope.launch {
                useCases.showRecentItemType(show, type)
            }
        }

        private fun updateHiddenTypes(hidden: List<RecentItemType>) {
            // Row order comes from this fixed list, not from hidden. Each type found in hidden
            // gets show = false, and duplicates in hidden change nothing.
            val new =
                listOf(RecentItemType.NUMBER, RecentItemType.EMAILS, RecentItemType.GP)
                    .map {
                        RecentItemOptionRowItem(
                            type = it,
                            show = !hidden.contains(it),
                            title = title(it),
                        )
                    }

            state =
                state.copy(
                    items = new,
                )
        }
    }
