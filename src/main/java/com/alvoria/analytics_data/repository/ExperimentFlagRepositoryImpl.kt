/*
 * Tells whether the user is in a Mixpanel feature-flag experiment and which variant they got.
 * Before it reads any flag it checks analytics consent, the selected site's country and the build
 * type. loadFlags starts Mixpanel's flag fetch. Until the flags are ready, activeVariant reports
 * inactive instead of waiting, so callers only get a live variant after a load has finished.
 * logFlags writes the flag readiness and one fixed flag's value, enabled state and variant to the
 * log under the FEATURE_FLAGS tag.
 */
package com.alvoria.analytics_data.repository

import android.util.Log

import com.alvoria.analytics_domain.model.experiment.ExperimentFlagResult
import com.alvoria.analytics_domain.repository.ExperimentFlagRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.mpmetrics.MixpanelFlagVariant

class ExperimentFlagRepositoryImpl(
	private val mixpanelAPI: MixpanelAPI,
	private val privacyRepository: PrivacyRepository,
	private val systemPreferences: SystemPreferences,
	private val buildRepository: BuildRepository,
) : ExperimentFlagRepository {
	override fun loadFlags() {
		mixpanelAPI.flags.loadFlags()
	}

	/**
	 * Returns inactive in three cases: the participation check fails, the flags are not ready, or
	 * the flag's value is not a non-blank String. For example, a Boolean flag value makes the cast
	 * give null, so the result is inactive. Otherwise that string becomes the variant.
	 */
	override fun activeVariant(featureFlagKey: String): ExperimentFlagResult {
		if (!canParticipateInExperiments()) {
			return ExperimentFlagResult.inactive
		}

		val mpFlags = mixpanelAPI.flags
		if (!mpFlags.areFlagsReady()) {
			return ExperimentFlagResult.inactive
		}

		val variantValue =
			mpFlags.getVariantValueSync(featureFlagKey, null) as? String

		return if (variantValue.isNullOrBlank()) {
			ExperimentFlagResult.inactive
		} else {
			ExperimentFlagResult(
				isActive = true,
				variant = variantValue,
			)
		}
	}

	@Suppress("MagicNumber")
	override fun logFlags() {
		val mpFlags = mixpanelAPI.flags
		Log.d("FEATURE_FLAGS", "Are flags ready: ${mpFlags.areFlagsReady()}")

		mpFlags.getVariantValue(
			"push_notification_permission_existing_users_1",
			MixpanelFlagVariant("Failed Variant 1"),
		) {
			if (it is MixpanelFlagVariant) {
				Log.d("FEATURE_FLAGS", "get variant value: ${it.key}, ${it.value}")
			} else {
				Log.d("FEATURE_FLAGS", "get variant value: $it")
			}
		}

		Log.d(
			"FEATURE_FLAGS",
			"Scribe prompt enabled: ${
				mpFlags.isEnabledSync("push_notification_permission_existing_users_1", false)
			}"
		)

		mpFlags.getVariant(
			"push_notification_permission_existing_users_1",
			MixpanelFlagVariant("Failed Variant 2"),
		) { variant ->
			Log.d("FEATURE_FLAGS", "Fetched variant: ${variant.key}, ${variant.value}")
		}
	}

	/**
	 * Analytics consent is needed in every case. The country code is lowercased before the
	 * compare, so "GB" and "gb" both match. A missing site or country code is never "gb", so it
	 * falls under the build-type rule.
	 */
	private fun canParticipateInExperiments(): Boolean =
		privacyRepository.hasUserAcceptedAnalytics() &&
			systemPreferences.selectedSite()?.countryCode?.lowercase().orEmpty().let {
				// UK users always take part; others only on non-release builds
				it == "gb" || !buildRepository.isReleaseVersion()
			}
}
