/*
 * Decides whether a feature experiment should be active for a request. It combines analytics
 * consent, the experiments already started and stored in the database, and the variant from
 * ExperimentFlagRepository. The init block mirrors the stored flag keys into startedExperimentKeys
 * through LiveData, and experimentResult reads that list, so its checks only see what the observer
 * has delivered so far. Each flag lookup is memoized per flag key in cachedVariants. An active
 * result is also written to the database in the background, and that write later flows back into
 * startedExperimentKeys.
 */
package com.alvoria.analytics_data.repository

import androidx.annotation.VisibleForTesting

import com.alvoria.analytics_domain.model.experiment.ExperimentFlagResult
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentResult
import com.alvoria.analytics_domain.repository.ExperimentFlagRepository
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_storage.dao.analytic.ExperimentsDao
import com.alvoria.core_storage.entity.alvoria.analytics.ExperimentEntity

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FeatureExperimentRepositoryImpl(
	private val flagRepository: ExperimentFlagRepository,
	private val experimentsDao: ExperimentsDao,
	private val buildRepository: BuildRepository,
	private val privacyRepository: PrivacyRepository,
) : FeatureExperimentRepository {
	/**
	 * Replaced as a whole list on each database emission, never changed in place. It stays empty
	 * until the first emission arrives.
	 */
	@VisibleForTesting
	internal var startedExperimentKeys = emptyList<String>()
	/**
	 * Holds inactive results as well as active ones. A flag first seen as inactive, for example
	 * before the flags were ready, stays inactive for the life of this instance.
	 */
	private var cachedVariants: MutableMap<String, ExperimentFlagResult> = mutableMapOf()

	init {
		// observeForever must be called on the main thread
		GlobalScope.launch(Dispatchers.Main) {
			experimentsDao.experimentsLive().observeForever {
				if (it == null) {
					return@observeForever
				}

				startedExperimentKeys = it.map { entity ->
					entity.featureFlagKey
				}
			}
		}
	}

	@Suppress("ComplexCondition", "ReturnCount")
	override fun experimentResult(request: FeatureExperimentRequest): FeatureExperimentResult {
		// on release builds, experiments only run with analytics consent
		if (!privacyRepository.hasUserAcceptedAnalytics() && buildRepository.isReleaseVersion()) {
			return FeatureExperimentResult.inactive
		}

		// when only already started experiments are requested, skip one that has not been started
		if (request.checkAlreadyStarted && !startedExperimentKeys.contains(request.experiment.flagKey)) {
			return FeatureExperimentResult.inactive
		}

		// if we are participating in a mutually exclusive experiment, we don't want to start this one
		val mutuallyExclusive =
			request.experiment.mutuallyExclusiveExperiments().toHashSet()
		// Example: if this experiment lists "B" as mutually exclusive and "B" is among the started
		// keys, the method returns inactive before any flag lookup.
		val withinMutuallyExclusive =
			startedExperimentKeys.any { mutuallyExclusive.contains(it) }

		if (withinMutuallyExclusive) {
			return FeatureExperimentResult.inactive
		}

		val experimentResult = cachedVariants[request.experiment.flagKey]
			?: flagRepository.activeVariant(request.experiment.flagKey)

		cachedVariants[request.experiment.flagKey] = experimentResult

		return if (experimentResult.isActive) {
			// Runs on every call that yields an active result, not only the first one. The insert
			// is launched without waiting, so the result is returned before the write completes.
			cacheActivatedExperiment(
				featureFlagKey = request.experiment.flagKey,
				experimentName = request.experiment.experimentKey,
				variant = experimentResult.variant,
			)

			FeatureExperimentResult(
				canActivateExperiment = true,
				experimentName = request.experiment.experimentKey,
				variantName = experimentResult.variant,
				isCurrentVariant = request.experiment.isVariant(experimentResult.variant),
			)
		} else {
			FeatureExperimentResult.inactive
		}
	}

	private fun cacheActivatedExperiment(
		featureFlagKey: String,
		experimentName: String,
		variant: String,
	) {
		GlobalScope.launch(Dispatchers.IO) {
			experimentsDao.insert(
				ExperimentEntity(
					featureFlagKey = featureFlagKey,
					experimentName = experimentName,
					variant = variant,
					dateStarted = Date(),
				),
			)
		}
	}
}
