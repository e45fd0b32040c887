/*
 * Gives observers the repository's favourite workspaces as LiveData.
 */
package com.alvoria.hospital_switch_domain.use_case

import androidx.lifecycle.LiveData
import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.repository.HospitalRepository

class ObserveWorkspacesUseCase(
    private val repository: HospitalRepository,
) {
    /**
     * Hands back the repository's LiveData unchanged, with no mapping or filtering of its own.
     */
    operator fun invoke(): LiveData<List<Workspace>> {
        return repository.favouriteWorkspacesLive()
    }
}
