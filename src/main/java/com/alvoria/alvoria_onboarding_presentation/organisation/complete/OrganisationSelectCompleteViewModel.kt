/*
 * Builds the completion screen's state once, when the view model is created, from the chosen
 * feature and an optional GP contact, and exposes it read-only through `state`. The title is
 * picked per feature. The message is always the patient-search string. Only MESSAGE_GP with a
 * contact gets an annotated line naming the GP. Dagger supplies the repository, while the caller
 * supplies the feature and contact through `Factory`. `provideFactory` adapts that factory so a
 * `ViewModelProvider` can build the instance.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.complete

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.model.UIAnnotatedText
import com.alvoria.gp_domain.model.GPContact
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The assisted keys "feature" and "gp" must match those on `Factory.create`, or Dagger cannot pair
 * the caller's arguments with these parameters.
 */
class OrganisationSelectCompleteViewModel
    @AssistedInject
    constructor(
        private val userRepository: UserRepository,
        @Assisted("feature") private val feature: AlvoriaFeature,
        @Assisted("gp") private val gpContact: GPContact?,
    ) : ViewModel() {
        // Both `when` blocks on feature have no else branch, so a new AlvoriaFeature value will not
        // compile until it is handled here.
        private val stateHolder =
            mutableStateOf(
                OrganisationSelectCompleteState(
                    title =
                        when (feature) {
                            // AUTH, BANNER and MESSAGE_GP all resolve to the same message-GP
                            // title, so only PATIENT_SEARCH shows a different heading.
                            AlvoriaFeature.AUTH -> {
                                UIText.StringResource(R.string.organisation_select_complete_title_message_gp)
                            }

                            AlvoriaFeature.BANNER -> {
                                UIText.StringResource(R.string.organisation_select_complete_title_message_gp)
                            }

                            AlvoriaFeature.MESSAGE_GP -> {
                                UIText.StringResource(R.string.organisation_select_complete_title_message_gp)
                            }

                            AlvoriaFeature.PATIENT_SEARCH -> {
                                UIText.StringResource(R.string.organisation_select_complete_title_patient_search)
                            }
                        },
                    message =
                        UIText.StringResource(
                            R.string.organisation_select_complete_message_patient_search,
                        ),
                    annotatedMessage =
                        when (feature) {
                            AlvoriaFeature.AUTH -> null
                            AlvoriaFeature.PATIENT_SEARCH -> null
                            AlvoriaFeature.BANNER -> null
                            // Only MESSAGE_GP with a non-null gpContact gets annotated text. If
                            // the contact is null, annotatedMessage stays null.
                            AlvoriaFeature.MESSAGE_GP -> {
                                gpContact?.let {
                                    // The GP's name goes in as a dynamic string between two string
                                    // resources and is styled at 16sp in bold with a fixed colour,
                                    // so the name stands out within the sentence.
                                    UIAnnotatedText.BoldSingle(
                                        prefix =
                                            UIText.StringResource(
                                                R.string.organisation_select_complete_title_message_gp_prefix,
                                            ),
                                        boldContent = UIText.DynamicString(it.name),
                                        suffix =
                                            UIText.StringResource(
                                                R.string.organisation_select_complete_title_message_gp_suffix,
                                            ),
                                        fontSize = 16.sp,
                                        color = Color(0xFF333333),
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        },
                ),
            )

        private fun setState(state: OrganisationSelectCompleteState) {
            // Because `stateHolder` is Compose state, assigning a new value recomposes any
            // composable that read `state`.
            stateHolder.value = state
        }

        // The getter reads `stateHolder.value` on each access, so Compose tracks the read, and
        // callers outside this class cannot write the state.
        val state get() = stateHolder.value

        @AssistedFactory
        interface Factory {
            /**
             * The parameter is named `gp` here and `gpContact` in the constructor. The matching
             * "gp" key, not the name, links them.
             */
            fun create(
                @Assisted("feature") feature: AlvoriaFeature,
                @Assisted("gp") gp: GPContact?,
            ): OrganisationSelectCompleteViewModel
        }

        companion object {
            /**
             * The feature and contact are captured when this factory is made. A view model already
             * held in the store keeps the values it was first built with, even if later calls pass
             * different ones.
             */
            fun provideFactory(
                assistedFactory: Factory,
                feature: AlvoriaFeature,
                gp: GPContact?,
            ): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    // The cast is unchecked because `create` always returns this view model type,
                    // whatever `modelClass` asks for.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        modelClass: Class<T>,
                    ): T = assistedFactory.create(feature, gp) as T
                }
        }
    }
