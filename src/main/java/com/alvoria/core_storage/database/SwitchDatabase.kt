/*
 * Declares the Room schema of the encrypted app database: 35 entity classes registered in one
 * annotation and 35 DAO accessors, one per DAO type. Room generates the concrete subclass and
 * every DAO implementation at build time, and each DAO runs its queries on this database's
 * connection. The class holds no key or file name. CoreStorageModule builds instances through
 * Room.databaseBuilder with an SQLCipher open helper, once for the old file and once for the new
 * one. It uses the DAOs' getAllSync and insertAllSync to copy rows between them.
 */
package com.alvoria.core_storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianConversationDao
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageAttachmentDao
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageDao
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageAttachmentDao
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageDao
import com.alvoria.core_storage.dao.alvoria.messaging.UnreadMessageDao
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaOrganisationFeatureDao
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaUserOrganisationDao
import com.alvoria.core_storage.dao.alvoria.organisation.WorkspaceClassificationDao
import com.alvoria.core_storage.dao.alvoria.user.AlvoriaUserDao
import com.alvoria.core_storage.dao.alvoria.user.OnboardingDao
import com.alvoria.core_storage.dao.alvoria.user.TwoFactorCredentialsDao
import com.alvoria.core_storage.dao.admin.HospitalAccessRequestDao
import com.alvoria.core_storage.dao.admin.NumberModificationDao
import com.alvoria.core_storage.dao.admin.UserInviteDao
import com.alvoria.core_storage.dao.admin.WhitelistUserDao
import com.alvoria.core_storage.dao.analytic.ExperimentsDao
import com.alvoria.core_storage.dao.config.GradeDao
import com.alvoria.core_storage.dao.config.LocalSettingDao
import com.alvoria.core_storage.dao.config.RoleDao
import com.alvoria.core_storage.dao.config.SecurityDao
import com.alvoria.core_storage.dao.config.SupportedVersionDao
import com.alvoria.core_storage.dao.config.WhitelistedDomainDao
import com.alvoria.core_storage.dao.directory.EmailDao
import com.alvoria.core_storage.dao.directory.FavouriteNumberDao
import com.alvoria.core_storage.dao.directory.NumberDao
import com.alvoria.core_storage.dao.directory.NumberTagDao
import com.alvoria.core_storage.dao.gp_contact.GPAddressLineDao
import com.alvoria.core_storage.dao.gp_contact.GPContactDao
import com.alvoria.core_storage.dao.hospital.AdminedOrganisationDao
import com.alvoria.core_storage.dao.hospital.FavouriteHospitalDao
import com.alvoria.core_storage.dao.hospital.OrganisationDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.core_storage.dao.survey.SurveyDao
import com.alvoria.core_storage.dao.user.UserDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageAttachmentEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageAttachmentEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaOrganisationFeatureEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity
import com.alvoria.core_storage.entity.alvoria.organisation.WorkspaceClassificationsEntity
import com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserDataEntity
import com.alvoria.core_storage.entity.alvoria.user.OnboardingEntity
import com.alvoria.core_storage.entity.alvoria.user.TwoFactorCredentialsEntity
import com.alvoria.core_storage.entity.admin.HospitalAccessRequestEntity
import com.alvoria.core_storage.entity.admin.NumberModificationEntity
import com.alvoria.core_storage.entity.admin.UserInviteEntity
import com.alvoria.core_storage.entity.admin.WhitelistUserEntity
import com.alvoria.core_storage.entity.alvoria.analytics.ExperimentEntity
import com.alvoria.core_storage.entity.user.GradeEntity
import com.alvoria.core_storage.entity.config.LocalSettingEntity
import com.alvoria.core_storage.entity.user.RoleEntity
import com.alvoria.core_storage.entity.config.SecurityEntity
import com.alvoria.core_storage.entity.config.SupportedVersionEntity
import com.alvoria.core_storage.entity.config.WhitelistedDomainEntity
import com.alvoria.core_storage.entity.directory.EmailEntity
import com.alvoria.core_storage.entity.directory.FavouriteNumberEntity
import com.alvoria.core_storage.entity.directory.NumberDataEntity
import com.alvoria.core_storage.entity.directory.NumberTagEntity
import com.alvoria.core_storage.entity.gp_contact.GPAddressLineEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactDataEntity
import com.alvoria.core_storage.entity.hospital.AdminedOrganisationEntity
import com.alvoria.core_storage.entity.hospital.FavouriteHospitalEntity
import com.alvoria.core_storage.entity.hospital.OrganisationEntity
import com.alvoria.core_storage.entity.recent.RecentItemDataEntity
import com.alvoria.core_storage.entity.survey.SurveyEntity
import com.alvoria.core_storage.entity.user.UserDataEntity
import com.alvoria.core_storage.type_converter.BasicTypeConverter

/**
 * Every listed entity becomes a table when a new file is created. Version 38 must equal the last
 * step of databaseMigrations in CoreStorageModule. Raising it needs a matching Migration there,
 * because Room throws on first open, instead of upgrading, when an existing file at a lower
 * version has no path to the new one.
 */
@Database(
    entities = [EmailEntity::class,
                FavouriteNumberEntity::class,
                NumberDataEntity::class,
                NumberTagEntity::class,
                UserDataEntity::class,
                FavouriteHospitalEntity::class,
                LocalSettingEntity::class,
                SupportedVersionEntity::class,
                AdminedOrganisationEntity::class,
                OrganisationEntity::class,
                ExperimentEntity::class,
                WhitelistedDomainEntity::class,
                GPContactDataEntity::class,
                GPAddressLineEntity::class,
                RoleEntity::class,
                QueuedMessageMessageEntity::class,
                QueuedMessageAttachmentEntity::class,
                ClinicianConversationEntity::class,
                ClinicianMessageMessageEntity::class,
                ClinicianMessageAttachmentEntity::class,
                UnreadMessageEntity::class,
                GradeEntity::class,
                RecentItemDataEntity::class,
                SurveyEntity::class,
                AlvoriaUserOrganisationDataEntity::class,
                AlvoriaUserDataEntity::class,
                AlvoriaOrganisationFeatureEntity::class,
                OnboardingEntity::class,
                TwoFactorCredentialsEntity::class,
                WorkspaceClassificationsEntity::class,
                SecurityEntity::class,
                WhitelistUserEntity::class,
                NumberModificationEntity::class,
                UserInviteEntity::class,
                HospitalAccessRequestEntity::class
    ],
    version = 38
)
/**
 * Registered at database level, so Room may use BasicTypeConverter's methods for any entity column
 * or DAO parameter in this database whose type it cannot store directly.
 */
@TypeConverters(BasicTypeConverter::class)
abstract class SwitchDatabase: RoomDatabase() {
    // Each accessor is implemented by Room and returns a DAO bound to this instance, so its
    // queries run against whichever file and key the instance was built with.
    abstract val emailDao: EmailDao
    abstract val favouriteNumberDao: FavouriteNumberDao
    abstract val numberDao: NumberDao
    abstract val numberTagDao: NumberTagDao
    // Inserts through BaseDao take UserDataEntity, while the current-user reads return UserEntity;
    // getAllSync on this DAO feeds the first insert of the re-keying copy.
    abstract val userDao: UserDao
    // Favourite hospitals, organisations and admined organisations are all copied when the old
    // file is re-keyed.
    abstract val favouriteHospitalDao: FavouriteHospitalDao
    abstract val localSettingDao: LocalSettingDao
    abstract val supportedVersionDao: SupportedVersionDao
    abstract val adminedOrganisationDao: AdminedOrganisationDao
    abstract val organisationDao: OrganisationDao
    // Not read by the re-keying copy in CoreStorageModule, so experiment rows start empty in the
    // new file.
    abstract val experimentsDao: ExperimentsDao
    abstract val whitelistedDomainDao: WhitelistedDomainDao
    // GP contacts and their address lines are copied together during re-keying, through this DAO
    // and gpAddressDao.
    abstract val gpContactDao: GPContactDao
    abstract val gpAddressDao: GPAddressLineDao
    // Roles, like grades below, are outside the re-keying copy and start empty in the new file.
    abstract val roleDao: RoleDao
    // Queued and clinician message tables, their attachments and unread messages are all outside
    // the re-keying copy, so the new file starts with none of them.
    abstract val queuedMessageDao: QueuedMessageDao
    abstract val queuedMessageAttachmentDao: QueuedMessageAttachmentDao
    abstract val clinicianConversationDao: ClinicianConversationDao
    abstract val clinicianMessageDao: ClinicianMessageDao
    abstract val clinicianMessageAttachmentDao: ClinicianMessageAttachmentDao
    abstract val unreadMessageDao: UnreadMessageDao
    abstract val gradeDao: GradeDao
    // Recent items are the last table copied when the old file is re-keyed.
    abstract val recentItemDao: RecentItemDao
    // Reads survey_counts through SurveyDao; survey rows are not copied when the old file is
    // re-keyed.
    abstract val surveyDao: SurveyDao
    // The Alvoria user, organisation, feature, onboarding, two-factor and workspace DAOs are all
    // read from the old file and written to the new one during re-keying.
    abstract val alvoriaUserOrganisationDao: AlvoriaUserOrganisationDao
    abstract val alvoriaUserDao: AlvoriaUserDao
    abstract val alvoriaOrganisationFeatureDao: AlvoriaOrganisationFeatureDao
    abstract val onboardingDao: OnboardingDao
    abstract val twoFactorCredentialsDao: TwoFactorCredentialsDao
    abstract val workspaceClassificationDao: WorkspaceClassificationDao
    // Backs the securityDiscoveryEntities step of the copy in CoreStorageModule.
    abstract val securityDao: SecurityDao
    // Whitelisted users, number modifications, user invites and hospital access requests are
    // outside the re-keying copy and start empty in the new file.
    abstract val whitelistUserDao: WhitelistUserDao
    abstract val numberModificationDao: NumberModificationDao
    abstract val userInviteDao: UserInviteDao
    abstract val hospitalAccessRequestDao: HospitalAccessRequestDao
}
