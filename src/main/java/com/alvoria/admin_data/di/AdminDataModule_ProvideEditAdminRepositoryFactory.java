/*
 * Supplies the EditAdminRepository binding, which takes no inputs. Each get() asks
 * AdminDataModule.INSTANCE for a repository and rejects a null one.
 */
package com.alvoria.admin_data.di;

import com.alvoria.admin_domain.repository.EditAdminRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminDataModule_ProvideEditAdminRepositoryFactory implements Factory<EditAdminRepository> {

    /**
     * INSTANCE is initialised on first use, so create() builds one shared factory lazily, guarded
     * by the JVM's class-initialisation locking.
     */
    private static final class InstanceHolder {
        private static final AdminDataModule_ProvideEditAdminRepositoryFactory INSTANCE = new AdminDataModule_ProvideEditAdminRepositoryFactory();
    }

    @Override
    public EditAdminRepository get() {
        return provideEditAdminRepository();
    }

    public static AdminDataModule_ProvideEditAdminRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EditAdminRepository provideEditAdminRepository() {
        AdminDataModule adminDataModule = AdminDataModule.INSTANCE;
        return Preconditions.checkNotNullFromProvides(adminDataModule.provideEditAdminRepository());
    }
}
