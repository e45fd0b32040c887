/*
 * Supplies the concrete SQLite schema and DAO access behind SwitchDatabase, built on Room's
 * RoomOpenHelper. createOpenHelper wraps a delegate that creates, drops, checks and opens
 * thirty-five tables, and it sets version 38 and an identity hash that must match the row
 * createAllTables writes into room_master_table. onOpen stores the open database and starts change
 * tracking for the table names listed in createInvalidationTracker. DAOs are built on first
 * request, cached in volatile fields and bound to this object. clearAllTables deletes every row
 * but keeps the schema. The create, drop, validate, tracker and delete lists name the same tables
 * in the same order and must change together.
 */
package com.alvoria.core_storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianConversationDao;
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianConversationDao_Impl;
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageAttachmentDao;
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageAttachmentDao_Impl;
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageDao;
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageDao_Impl;
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageAttachmentDao;
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageAttachmentDao_Impl;
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageDao;
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageDao_Impl;
import com.alvoria.core_storage.dao.alvoria.messaging.UnreadMessageDao;
import com.alvoria.core_storage.dao.alvoria.messaging.UnreadMessageDao_Impl;
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaOrganisationFeatureDao;
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaOrganisationFeatureDao_Impl;
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaUserOrganisationDao;
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaUserOrganisationDao_Impl;
import com.alvoria.core_storage.dao.alvoria.organisation.WorkspaceClassificationDao;
import com.alvoria.core_storage.dao.alvoria.organisation.WorkspaceClassificationDao_Impl;
import com.alvoria.core_storage.dao.alvoria.user.AlvoriaUserDao;
import com.alvoria.core_storage.dao.alvoria.user.AlvoriaUserDao_Impl;
import com.alvoria.core_storage.dao.alvoria.user.OnboardingDao;
import com.alvoria.core_storage.dao.alvoria.user.OnboardingDao_Impl;
import com.alvoria.core_storage.dao.alvoria.user.TwoFactorCredentialsDao;
import com.alvoria.core_storage.dao.alvoria.user.TwoFactorCredentialsDao_Impl;
import com.alvoria.core_storage.dao.admin.HospitalAccessRequestDao;
import com.alvoria.core_storage.dao.admin.HospitalAccessRequestDao_Impl;
import com.alvoria.core_storage.dao.admin.NumberModificationDao;
import com.alvoria.core_storage.dao.admin.NumberModificationDao_Impl;
import com.alvoria.core_storage.dao.admin.UserInviteDao;
import com.alvoria.core_storage.dao.admin.UserInviteDao_Impl;
import com.alvoria.core_storage.dao.admin.WhitelistUserDao;
import com.alvoria.core_storage.dao.admin.WhitelistUserDao_Impl;
import com.alvoria.core_storage.dao.analytic.ExperimentsDao;
import com.alvoria.core_storage.dao.analytic.ExperimentsDao_Impl;
import com.alvoria.core_storage.dao.config.GradeDao;
import com.alvoria.core_storage.dao.config.GradeDao_Impl;
import com.alvoria.core_storage.dao.config.LocalSettingDao;
import com.alvoria.core_storage.dao.config.LocalSettingDao_Impl;
import com.alvoria.core_storage.dao.config.RoleDao;
import com.alvoria.core_storage.dao.config.RoleDao_Impl;
import com.alvoria.core_storage.dao.config.SecurityDao;
import com.alvoria.core_storage.dao.config.SecurityDao_Impl;
import com.alvoria.core_storage.dao.config.SupportedVersionDao;
import com.alvoria.core_storage.dao.config.SupportedVersionDao_Impl;
import com.alvoria.core_storage.dao.config.WhitelistedDomainDao;
import com.alvoria.core_storage.dao.config.WhitelistedDomainDao_Impl;
import com.alvoria.core_storage.dao.directory.EmailDao;
import com.alvoria.core_storage.dao.directory.EmailDao_Impl;
import com.alvoria.core_storage.dao.directory.FavouriteNumberDao;
import com.alvoria.core_storage.dao.directory.FavouriteNumberDao_Impl;
import com.alvoria.core_storage.dao.directory.NumberDao;
import com.alvoria.core_storage.dao.directory.NumberDao_Impl;
import com.alvoria.core_storage.dao.directory.NumberTagDao;
import com.alvoria.core_storage.dao.directory.NumberTagDao_Impl;
import com.alvoria.core_storage.dao.gp_contact.GPAddressLineDao;
import com.alvoria.core_storage.dao.gp_contact.GPAddressLineDao_Impl;
import com.alvoria.core_storage.dao.gp_contact.GPContactDao;
import com.alvoria.core_storage.dao.gp_contact.GPContactDao_Impl;
import com.alvoria.core_storage.dao.hospital.AdminedOrganisationDao;
import com.alvoria.core_storage.dao.hospital.AdminedOrganisationDao_Impl;
import com.alvoria.core_storage.dao.hospital.FavouriteHospitalDao;
import com.alvoria.core_storage.dao.hospital.FavouriteHospitalDao_Impl;
import com.alvoria.core_storage.dao.hospital.OrganisationDao;
import com.alvoria.core_storage.dao.hospital.OrganisationDao_Impl;
import com.alvoria.core_storage.dao.recent.RecentItemDao;
import com.alvoria.core_storage.dao.recent.RecentItemDao_Impl;
import com.alvoria.core_storage.dao.survey.SurveyDao;
import com.alvoria.core_storage.dao.survey.SurveyDao_Impl;
import com.alvoria.core_storage.dao.user.UserDao;
import com.alvoria.core_storage.dao.user.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Both warning kinds are suppressed for the whole class, so unchecked casts or deprecated calls
 * added anywhere below will not be flagged either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SwitchDatabase_Impl extends SwitchDatabase {
  // Each DAO field stays null until its getter first runs. volatile makes a fully built instance
  // visible to threads that read the field outside the lock. Nothing in this class ever sets a
  // field back to null, so one instance serves this database object for its whole life.
  private volatile SecurityDao _securityDao;

  private volatile LocalSettingDao _localSettingDao;

  private volatile SupportedVersionDao _supportedVersionDao;

  private volatile WhitelistedDomainDao _whitelistedDomainDao;

  // Holds the DAO for access requests, which is built on first call to getHospitalAccessRequestDao
  // and then reused.
  private volatile HospitalAccessRequestDao _hospitalAccessRequestDao;

  private volatile NumberModificationDao _numberModificationDao;

  private volatile UserInviteDao _userInviteDao;

  private volatile WhitelistUserDao _whitelistUserDao;

  private volatile EmailDao _emailDao;

  private volatile FavouriteNumberDao _favouriteNumberDao;

  private volatile NumberDao _numberDao;

  private volatile NumberTagDao _numberTagDao;

  // Read and written only by getGpContactDao. The field spells the prefix with a capital P while
  // the getter does not, so renames must search for both spellings.
  private volatile GPContactDao _gPContactDao;

  // Backs getGpAddressDao, whose name drops the word Line that the field and its type carry.
  private volatile GPAddressLineDao _gPAddressLineDao;

  private volatile AdminedOrganisationDao _adminedOrganisationDao;

  private volatile FavouriteHospitalDao _favouriteHospitalDao;

  private volatile OrganisationDao _organisationDao;

  private volatile RecentItemDao _recentItemDao;

  private volatile UserDao _userDao;

  private volatile RoleDao _roleDao;

  private volatile GradeDao _gradeDao;

  private volatile AlvoriaUserDao _alvoriaUserDao;

  private volatile AlvoriaUserOrganisationDao _alvoriaUserOrganisationDao;

  private volatile AlvoriaOrganisationFeatureDao _alvoriaOrganisationFeatureDao;

  private volatile QueuedMessageDao _queuedMessageDao;

  private volatile QueuedMessageAttachmentDao _queuedMessageAttachmentDao;

  private volatile ClinicianConversationDao _clinicianConversationDao;

  private volatile ClinicianMessageDao _clinicianMessageDao;

  private volatile ClinicianMessageAttachmentDao _clinicianMessageAttachmentDao;

  private volatile TwoFactorCredentialsDao _twoFactorCredentialsDao;

  private volatile OnboardingDao _onboardingDao;

  private volatile UnreadMessageDao _unreadMessageDao;

  private volatile WorkspaceClassificationDao _workspaceClassificationDao;

  private volatile SurveyDao _surveyDao;

  // Last of the cached DAO fields. The field list, the getters and the converter map entries below
  // line up one to one, so a new DAO needs all three.
  private volatile ExperimentsDao _experimentsDao;

  // Called once by RoomDatabase when it is initialised with the builder's configuration. It wires
  // the schema delegate into an open helper but does not open the file itself.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 38 is the schema version the helper reports to SQLite. A file at a lower version goes
    // through migrations, or through dropAllTables and createAllTables when destructive fallback
    // is allowed. The two strings after the delegate are the identity hash and a legacy hash that
    // the helper compares with the value stored in room_master_table when it opens an existing
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(38) {
      // Runs on a brand-new file, or after dropAllTables, to build every entity table plus the
      // master table that records the schema identity.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so a table already present is left as it is, with its
        // rows, instead of raising an error. roles holds one row per text `key`. Both columns are
        // NOT NULL, so a null role is rejected by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `roles` (`key` TEXT NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Keyed by the integer `localId`, which is a column separate from the integer `id`, so one
        // `id` value can appear in several rows. confirmedAt, grade, pecrAccepted and two text
        // identifier columns allow NULL; every other column is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `current_induction_user` (`localId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `email` TEXT NOT NULL, `rank` TEXT NOT NULL, `role` TEXT NOT NULL, `confirmedAt` INTEGER, `deleted` INTEGER NOT NULL, `mixpanelId` TEXT, `createdAt` INTEGER NOT NULL, `grade` TEXT, `pecrAccepted` INTEGER, `alvoriaId` TEXT, PRIMARY KEY(`localId`))");
        // A single-column table whose primary key is the version text, so each version string can
        // be stored at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `induction_supported_versions` (`version` TEXT NOT NULL, PRIMARY KEY(`version`))");
        // The widest table at twenty-seven columns, keyed by integer `id`. Flag columns are
        // INTEGER, as Room stores booleans, and latitude and longitude are nullable REAL. Fourteen
        // columns, from prefix to gpContactsEnabled, allow NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_hospitals` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `prefix` TEXT, `gpCommunity` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `dropPrefix` INTEGER NOT NULL, `closedNetworkEnabled` INTEGER NOT NULL, `contactEmail` TEXT, `defaultCounter` INTEGER, `favouriteCounter` INTEGER, `favourited` INTEGER NOT NULL, `readable` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `adminable` INTEGER NOT NULL, `inviteRequested` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER NOT NULL, `favouritedAt` INTEGER, `messagingEnabled` INTEGER, `parentId` INTEGER, `userCreated` INTEGER, `latitude` REAL, `longitude` REAL, `organisationId` TEXT, `directoryEnabled` INTEGER, `gpContactsEnabled` INTEGER, PRIMARY KEY(`id`))");
        // Unlike `numbers`, hospitalId here allows NULL, so an email row may belong to no
        // hospital. The remaining eight columns are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `emails` (`id` INTEGER NOT NULL, `hospitalId` INTEGER, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `validated` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `editorId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Directory numbers keyed by `id`. favourited and locked are required flags that
        // favourite_numbers does not have. Every column here is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `numbers` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `name` TEXT NOT NULL, `numberType` TEXT NOT NULL, `extension` TEXT NOT NULL, `incorrectCount` INTEGER NOT NULL, `calledCount` INTEGER NOT NULL, `favourited` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Has the same column layout as `numbers`, minus favourited and locked, with its own `id`
        // key. A number stored in both tables exists as two independent rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_numbers` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `name` TEXT NOT NULL, `numberType` TEXT NOT NULL, `extension` TEXT NOT NULL, `incorrectCount` INTEGER NOT NULL, `calledCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Invites keyed by `id`. Every column, including the alreadyRegistered flag, is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_invites` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `inviterId` INTEGER NOT NULL, `email` TEXT NOT NULL, `alreadyRegistered` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Access requests are stored under this table name. jobTitle, role and grade may be NULL,
        // while the sender, email and three timestamps are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_requests` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userFullName` TEXT NOT NULL, `jobTitle` TEXT, `email` TEXT NOT NULL, `sentAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `role` TEXT, `grade` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (hospitalId, userId), not `id`. The same user can have one row per
        // hospital, and two rows may share an `id` value as long as their pairs differ. weight is
        // the only REAL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `whitelisted_users` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `whitelistedDomainId` INTEGER NOT NULL, `explicitWhitelistByAdmin` INTEGER NOT NULL, `canAdmin` INTEGER NOT NULL, `joinedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `email` TEXT NOT NULL, `fullName` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gmcNumber` TEXT, `jobTitle` TEXT, `role` TEXT NOT NULL, `enabledMessaging` INTEGER NOT NULL, `weight` REAL NOT NULL, `status` TEXT NOT NULL, `grade` TEXT, PRIMARY KEY(`hospitalId`, `userId`))");
        // A text key-value store. `value` and userId may both be NULL, so a present key with a
        // NULL value is different from an absent key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `security` (`key` TEXT NOT NULL, `value` TEXT, `userId` TEXT, PRIMARY KEY(`key`))");
        // Keyed by a TEXT `id`. Among its twelve columns only messageStorageDurationDays allows
        // NULL; the remaining feature flags are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `organisation` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `masterKey` TEXT NOT NULL, `messagingEnabled` INTEGER NOT NULL, `nhsAuthEnabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `rolesMessagingEnabled` INTEGER NOT NULL, `criticalAlertsEnabled` INTEGER NOT NULL, `messageStorageDurationDays` INTEGER, `lockingNumbersEnabled` INTEGER NOT NULL, `directoryMonitoringEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key spans four columns (stringId, longId, type, subType), and all four are
        // NOT NULL. An item identified by only one kind of id still has to store some value in the
        // other id column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_item` (`stringId` TEXT NOT NULL, `longId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `hospitalId` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`stringId`, `longId`, `type`, `subType`))");
        // Settings keyed by text `id`, with a required text `value`. Storing a setting whose value
        // is null is impossible at this level.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_setting` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as `roles`, but its second column is `grade`. Each `key` maps to exactly one
        // grade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `role_grade` (`key` TEXT NOT NULL, `grade` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Keyed by (numberId, tag, valueType). `id` is required but is not part of the key, so
        // uniqueness of `id` is not enforced by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `number_tag` (`id` TEXT NOT NULL, `numberId` INTEGER NOT NULL, `numberType` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `tag` TEXT NOT NULL, `type` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, PRIMARY KEY(`numberId`, `tag`, `valueType`))");
        // Change records keyed by `id`. changedBy, changeAccepted, reviewedBy, numberCreatedAt and
        // numberUpdatedAt may be NULL. reviewed and the modifier fields are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `number_modification` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `numberType` TEXT NOT NULL, `extension` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `numberId` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `changedBy` INTEGER, `changeAccepted` INTEGER, `reviewed` INTEGER NOT NULL, `reviewedBy` TEXT, `actionPerformed` TEXT NOT NULL, `modifierEmail` TEXT NOT NULL, `modifierFirstName` TEXT NOT NULL, `modifierLastName` TEXT NOT NULL, `numberCreatedAt` INTEGER, `numberUpdatedAt` INTEGER, PRIMARY KEY(`id`))");
        // A two-column list of organisations keyed by a TEXT `id` with a required name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `admined_organisation` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the domain text, with one allowSubdomains flag per domain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `whitelisted_domain` (`domain` TEXT NOT NULL, `allowSubdomains` INTEGER NOT NULL, PRIMARY KEY(`domain`))");
        // Contacts keyed by integer `id`. Only longitude and latitude allow NULL. The two phone
        // fields, code, email and website are required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gp_contact` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `privateNumber` TEXT NOT NULL, `publicNumber` TEXT NOT NULL, `longitude` REAL, `latitude` REAL, `odsCode` TEXT NOT NULL, `email` TEXT NOT NULL, `website` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The only table whose key is AUTOINCREMENT, so SQLite hands out ids that are never
        // reused, even after deletes. `order` must stay in backticks because ORDER is an SQL
        // keyword. No FOREIGN KEY clause ties gpContactId to gp_contact, so SQLite neither
        // enforces nor cascades that link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gp_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `gpContactId` INTEGER NOT NULL, `order` INTEGER NOT NULL)");
        // User rows keyed by a text `id`. Three required flag columns sit beside required identity
        // text. lastActiveWorkspaceId, role, otherRoleDetails and createdAt may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alvoria_user` (`id` TEXT NOT NULL, `isSecureEmail` INTEGER NOT NULL, `isLoggedIn` INTEGER NOT NULL, `isTrustedDevice` INTEGER NOT NULL, `analyticsUserIdentifier` TEXT NOT NULL, `email` TEXT NOT NULL, `fullName` TEXT NOT NULL, `lastActiveWorkspaceId` INTEGER, `role` TEXT, `otherRoleDetails` TEXT, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by the organisation's integer `id` alone, with userId a required text column. Only
        // one row per organisation id can exist, whatever the userId. defaultWorkspaceId, status
        // and organisationName may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alvoria_user_organisation` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `odsCode` TEXT NOT NULL, `defaultWorkspaceId` INTEGER, `userSpecialityRequired` INTEGER NOT NULL, `userId` TEXT NOT NULL, `isApprovedUser` INTEGER NOT NULL, `isAdminUser` INTEGER NOT NULL, `status` INTEGER, `organisationName` TEXT, PRIMARY KEY(`id`))");
        // Messages waiting to be sent, keyed by a text `localId`. The patient date of birth is
        // split into three required integers for day, month and year. Every column is NOT NULL,
        // including the server conversationId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `queued_message` (`localId` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `conversationLocalId` TEXT NOT NULL, `message` TEXT NOT NULL, `organisationId` INTEGER NOT NULL, `odsCode` TEXT NOT NULL, `dateSent` INTEGER NOT NULL, `patientNhsNumber` TEXT NOT NULL, `patientToken` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientDobDay` INTEGER NOT NULL, `patientDobMonth` INTEGER NOT NULL, `patientDobYear` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // Attachments keyed by their own text `id`. messageId is a plain required text column with
        // no constraint linking it to queued_message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `queued_message_attachment` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `filename` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A three-column map from a text `localId` to an integer conversationId and a required
        // `urlId`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clinician_conversation` (`localId` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `urlId` TEXT NOT NULL, PRIMARY KEY(`localId`))");
        // Messages keyed by text `id`, with localId held as a separate required column. dateSent
        // and dateRead are the only nullable columns, so an unsent or unread state is stored as
        // NULL, while failedToSend is a required flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clinician_message` (`id` TEXT NOT NULL, `localId` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `organisationId` INTEGER NOT NULL, `senderDisplayName` TEXT NOT NULL, `senderEmailAddress` TEXT NOT NULL, `message` TEXT NOT NULL, `previousMessage` TEXT NOT NULL, `dateSent` INTEGER, `dateRead` INTEGER, `failedToSend` INTEGER NOT NULL, `patientNhsNumber` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientDobDay` INTEGER NOT NULL, `patientDobMonth` INTEGER NOT NULL, `patientDobYear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the text `localId`. The integer `id` is required but is not a key, so two
        // attachments may hold the same `id`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clinician_message_attachment` (`localId` TEXT NOT NULL, `id` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `messageId` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // Composite key (organisationId, name) gives each organisation at most one enabled flag
        // per feature name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alvoria_organisation_feature` (`organisationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`organisationId`, `name`))");
        // One row per userId. All four columns are NOT NULL, and hasTotpEnabled is a required
        // flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `two_fa` (`userId` TEXT NOT NULL, `obfuscatedPhoneNumber` TEXT NOT NULL, `obfuscatedSecondaryEmail` TEXT NOT NULL, `hasTotpEnabled` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // One row per userId. hasAcceptedCookies allows NULL, so it holds three states (yes, no,
        // never asked), while hasAcceptedTermsService has only two.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alvoria_user_onboarding` (`userId` TEXT NOT NULL, `hasAcceptedTermsService` INTEGER NOT NULL, `hasAcceptedCookies` INTEGER, PRIMARY KEY(`userId`))");
        // The four-column key (id, workspaceId, conversationId, type) lets the same message id
        // appear once per workspace, conversation and type. conversationId is TEXT here, while the
        // messaging tables above store it as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unread_message` (`id` TEXT NOT NULL, `workspaceId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `notified` INTEGER NOT NULL, `ticketType` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `conversationType` INTEGER NOT NULL, PRIMARY KEY(`id`, `workspaceId`, `conversationId`, `type`))");
        // One required market value per organisationId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workspace_classifications` (`organisationId` INTEGER NOT NULL, `market` TEXT NOT NULL, PRIMARY KEY(`organisationId`))");
        // Counters keyed by the name text. lastIncrementDate is the only nullable column, so a row
        // can exist before any increment date is recorded.
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_counts` (`name` TEXT NOT NULL, `completed` INTEGER NOT NULL, `shownCount` INTEGER NOT NULL, `launchCount` INTEGER NOT NULL, `lastIncrementDate` INTEGER, PRIMARY KEY(`name`))");
        // One row per featureFlagKey holding the experiment name and variant. dateStarted may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `test_experiments` (`featureFlagKey` TEXT NOT NULL, `experimentName` TEXT NOT NULL, `variant` TEXT NOT NULL, `dateStarted` INTEGER, PRIMARY KEY(`featureFlagKey`))");
        // The master table is created last and is not an entity, so it appears in neither the
        // validation nor the invalidation tracker lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a single fixed id overwrites the existing row instead of adding
        // one. The hash written here must equal the identity hash passed to RoomOpenHelper, or the
        // next open of this file is rejected.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abd22f01327f2de10899e4320108e306')");
      }

      // Used when the helper rebuilds the schema instead of migrating it, after which it calls
      // createAllTables. room_master_table is not dropped here; its row is overwritten on rebuild.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `roles`");
        db.execSQL("DROP TABLE IF EXISTS `current_induction_user`");
        db.execSQL("DROP TABLE IF EXISTS `induction_supported_versions`");
        db.execSQL("DROP TABLE IF EXISTS `favourite_hospitals`");
        db.execSQL("DROP TABLE IF EXISTS `emails`");
        db.execSQL("DROP TABLE IF EXISTS `numbers`");
        db.execSQL("DROP TABLE IF EXISTS `favourite_numbers`");
        db.execSQL("DROP TABLE IF EXISTS `user_invites`");
        db.execSQL("DROP TABLE IF EXISTS `user_requests`");
        db.execSQL("DROP TABLE IF EXISTS `whitelisted_users`");
        db.execSQL("DROP TABLE IF EXISTS `security`");
        db.execSQL("DROP TABLE IF EXISTS `organisation`");
        db.execSQL("DROP TABLE IF EXISTS `recent_item`");
        db.execSQL("DROP TABLE IF EXISTS `local_setting`");
        db.execSQL("DROP TABLE IF EXISTS `role_grade`");
        db.execSQL("DROP TABLE IF EXISTS `number_tag`");
        db.execSQL("DROP TABLE IF EXISTS `number_modification`");
        db.execSQL("DROP TABLE IF EXISTS `admined_organisation`");
        db.execSQL("DROP TABLE IF EXISTS `whitelisted_domain`");
        db.execSQL("DROP TABLE IF EXISTS `gp_contact`");
        db.execSQL("DROP TABLE IF EXISTS `gp_address`");
        db.execSQL("DROP TABLE IF EXISTS `alvoria_user`");
        db.execSQL("DROP TABLE IF EXISTS `alvoria_user_organisation`");
        db.execSQL("DROP TABLE IF EXISTS `queued_message`");
        db.execSQL("DROP TABLE IF EXISTS `queued_message_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `clinician_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `clinician_message`");
        db.execSQL("DROP TABLE IF EXISTS `clinician_message_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `alvoria_organisation_feature`");
        db.execSQL("DROP TABLE IF EXISTS `two_fa`");
        db.execSQL("DROP TABLE IF EXISTS `alvoria_user_onboarding`");
        db.execSQL("DROP TABLE IF EXISTS `unread_message`");
        db.execSQL("DROP TABLE IF EXISTS `workspace_classifications`");
        db.execSQL("DROP TABLE IF EXISTS `survey_counts`");
        db.execSQL("DROP TABLE IF EXISTS `test_experiments`");
        // mCallbacks is copied to a local once so the null test and the loop use the same list
        // reference; it is null when the builder added no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Fired only after every table is gone, so callbacks see the emptied file, not a
            // partial one.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Tables already exist when this runs, because the helper calls createAllTables before
      // onCreate. The method only forwards the event to callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time a connection to the file is opened, after any create or migrate step.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before the tracker is set up and callbacks run, so code
        // reached from those steps finds the field already set.
        mDatabase = db;
        // Prepares change tracking on this connection. Writes through DAOs are reported to
        // observers of the table names given in createInvalidationTracker only after this has run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // User callbacks come last, so they see a database that is stored and tracked.
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes the full-text-search sync triggers so migration
      // steps can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations, so this is left empty.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks that each table in the file matches the columns, keys, foreign keys and indices the
      // entities expect. The helper calls it, for example, after migrations. It stops at the first
      // table that differs.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, NOT NULL flag, 1-based primary key position
        // with 0 for columns outside the key, expected default (null means no DEFAULT) and origin.
        // For roles, `key` gets position 1 because it alone forms the key.
        final HashMap<String, TableInfo.Column> _columnsRoles = new HashMap<String, TableInfo.Column>(2);
        _columnsRoles.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoles.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean a table on disk that gained an index or foreign
        // key also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoles = new HashSet<TableInfo.Index>(0);
        // The expected description combines the table name with the three collections built just
        // above.
        final TableInfo _infoRoles = new TableInfo("roles", _columnsRoles, _foreignKeysRoles, _indicesRoles);
        // Reads the live structure of the named table from the file. A missing table yields a
        // description with no columns, which fails the comparison below.
        final TableInfo _existingRoles = TableInfo.read(db, "roles");
        // TableInfo equality compares names, column maps, foreign keys and indices. Column order
        // is not part of it, so columns reordered in CREATE still match.
        if (!_infoRoles.equals(_existingRoles)) {
          // Returns at once with both descriptions printed, so tables later in the method are not
          // checked. The message names the entity class, which points to what needs a migration.
          return new RoomOpenHelper.ValidationResult(false, "roles(com.alvoria.core_storage.entity.user.RoleEntity).\n"
                  + " Expected:\n" + _infoRoles + "\n"
                  + " Found:\n" + _existingRoles);
        }
        // Sixteen expected columns, matching the capacity given to the map. Only localId has key
        // position 1. confirmedAt, grade, pecrAccepted and the two text identifier columns are
        // marked nullable, exactly as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCurrentInductionUser = new HashMap<String, TableInfo.Column>(16);
        _columnsCurrentInductionUser.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("rank", new TableInfo.Column("rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("confirmedAt", new TableInfo.Column("confirmedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("mixpanelId", new TableInfo.Column("mixpanelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("pecrAccepted", new TableInfo.Column("pecrAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentInductionUser.put("alvoriaId", new TableInfo.Column("alvoriaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentInductionUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentInductionUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentInductionUser = new TableInfo("current_induction_user", _columnsCurrentInductionUser, _foreignKeysCurrentInductionUser, _indicesCurrentInductionUser);
        final TableInfo _existingCurrentInductionUser = TableInfo.read(db, "current_induction_user");
        if (!_infoCurrentInductionUser.equals(_existingCurrentInductionUser)) {
          return new RoomOpenHelper.ValidationResult(false, "current_induction_user(com.alvoria.core_storage.entity.user.UserDataEntity).\n"
                  + " Expected:\n" + _infoCurrentInductionUser + "\n"
                  + " Found:\n" + _existingCurrentInductionUser);
        }
        // The expected table has one column, `version`, which is both NOT NULL and key position 1.
        final HashMap<String, TableInfo.Column> _columnsInductionSupportedVersions = new HashMap<String, TableInfo.Column>(1);
        _columnsInductionSupportedVersions.put("version", new TableInfo.Column("version", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInductionSupportedVersions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInductionSupportedVersions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInductionSupportedVersions = new TableInfo("induction_supported_versions", _columnsInductionSupportedVersions, _foreignKeysInductionSupportedVersions, _indicesInductionSupportedVersions);
        final TableInfo _existingInductionSupportedVersions = TableInfo.read(db, "induction_supported_versions");
        if (!_infoInductionSupportedVersions.equals(_existingInductionSupportedVersions)) {
          return new RoomOpenHelper.ValidationResult(false, "induction_supported_versions(com.alvoria.core_storage.entity.config.SupportedVersionEntity).\n"
                  + " Expected:\n" + _infoInductionSupportedVersions + "\n"
                  + " Found:\n" + _existingInductionSupportedVersions);
        }
        // Twenty-seven columns. A NOT NULL mismatch on any one of them fails the whole table: if,
        // say, updatedAt were nullable on disk, read would report false where true is expected,
        // and validation would stop here.
        final HashMap<String, TableInfo.Column> _columnsFavouriteHospitals = new HashMap<String, TableInfo.Column>(27);
        _columnsFavouriteHospitals.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("gpCommunity", new TableInfo.Column("gpCommunity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("dropPrefix", new TableInfo.Column("dropPrefix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("closedNetworkEnabled", new TableInfo.Column("closedNetworkEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("defaultCounter", new TableInfo.Column("defaultCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("favouriteCounter", new TableInfo.Column("favouriteCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("favourited", new TableInfo.Column("favourited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("readable", new TableInfo.Column("readable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("adminable", new TableInfo.Column("adminable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("inviteRequested", new TableInfo.Column("inviteRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("favouritedAt", new TableInfo.Column("favouritedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("userCreated", new TableInfo.Column("userCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("organisationId", new TableInfo.Column("organisationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("directoryEnabled", new TableInfo.Column("directoryEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteHospitals.put("gpContactsEnabled", new TableInfo.Column("gpContactsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteHospitals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteHospitals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteHospitals = new TableInfo("favourite_hospitals", _columnsFavouriteHospitals, _foreignKeysFavouriteHospitals, _indicesFavouriteHospitals);
        final TableInfo _existingFavouriteHospitals = TableInfo.read(db, "favourite_hospitals");
        if (!_infoFavouriteHospitals.equals(_existingFavouriteHospitals)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_hospitals(com.alvoria.core_storage.entity.hospital.FavouriteHospitalEntity).\n"
                  + " Expected:\n" + _infoFavouriteHospitals + "\n"
                  + " Found:\n" + _existingFavouriteHospitals);
        }
        // hospitalId is expected nullable (false) here but NOT NULL in the numbers block below. A
        // migration that copies between the two must respect that difference.
        final HashMap<String, TableInfo.Column> _columnsEmails = new HashMap<String, TableInfo.Column>(9);
        _columnsEmails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("editorId", new TableInfo.Column("editorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmails = new TableInfo("emails", _columnsEmails, _foreignKeysEmails, _indicesEmails);
        final TableInfo _existingEmails = TableInfo.read(db, "emails");
        if (!_infoEmails.equals(_existingEmails)) {
          return new RoomOpenHelper.ValidationResult(false, "emails(com.alvoria.core_storage.entity.directory.EmailEntity).\n"
                  + " Expected:\n" + _infoEmails + "\n"
                  + " Found:\n" + _existingEmails);
        }
        // Eleven columns, all NOT NULL, with only `id` as key.
        final HashMap<String, TableInfo.Column> _columnsNumbers = new HashMap<String, TableInfo.Column>(11);
        _columnsNumbers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("numberType", new TableInfo.Column("numberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("incorrectCount", new TableInfo.Column("incorrectCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("calledCount", new TableInfo.Column("calledCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("favourited", new TableInfo.Column("favourited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumbers.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumbers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumbers = new TableInfo("numbers", _columnsNumbers, _foreignKeysNumbers, _indicesNumbers);
        final TableInfo _existingNumbers = TableInfo.read(db, "numbers");
        if (!_infoNumbers.equals(_existingNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, "numbers(com.alvoria.core_storage.entity.directory.NumberDataEntity).\n"
                  + " Expected:\n" + _infoNumbers + "\n"
                  + " Found:\n" + _existingNumbers);
        }
        // Nine columns, the same as numbers minus favourited and locked. A favourite_numbers table
        // that still had those columns would fail here.
        final HashMap<String, TableInfo.Column> _columnsFavouriteNumbers = new HashMap<String, TableInfo.Column>(9);
        _columnsFavouriteNumbers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("numberType", new TableInfo.Column("numberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("incorrectCount", new TableInfo.Column("incorrectCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("calledCount", new TableInfo.Column("calledCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteNumbers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteNumbers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteNumbers = new TableInfo("favourite_numbers", _columnsFavouriteNumbers, _foreignKeysFavouriteNumbers, _indicesFavouriteNumbers);
        final TableInfo _existingFavouriteNumbers = TableInfo.read(db, "favourite_numbers");
        if (!_infoFavouriteNumbers.equals(_existingFavouriteNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_numbers(com.alvoria.core_storage.entity.directory.FavouriteNumberEntity).\n"
                  + " Expected:\n" + _infoFavouriteNumbers + "\n"
                  + " Found:\n" + _existingFavouriteNumbers);
        }
        // Every column is expected NOT NULL, and only `id` carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserInvites = new HashMap<String, TableInfo.Column>(8);
        _columnsUserInvites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("inviterId", new TableInfo.Column("inviterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("alreadyRegistered", new TableInfo.Column("alreadyRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvites.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInvites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInvites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInvites = new TableInfo("user_invites", _columnsUserInvites, _foreignKeysUserInvites, _indicesUserInvites);
        final TableInfo _existingUserInvites = TableInfo.read(db, "user_invites");
        if (!_infoUserInvites.equals(_existingUserInvites)) {
          return new RoomOpenHelper.ValidationResult(false, "user_invites(com.alvoria.core_storage.entity.admin.UserInviteEntity).\n"
                  + " Expected:\n" + _infoUserInvites + "\n"
                  + " Found:\n" + _existingUserInvites);
        }
        // The table name user_requests is checked against the access request entity class named in
        // the failure message. jobTitle, role and grade are the three nullable columns.
        final HashMap<String, TableInfo.Column> _columnsUserRequests = new HashMap<String, TableInfo.Column>(11);
        _columnsUserRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("userFullName", new TableInfo.Column("userFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("sentAt", new TableInfo.Column("sentAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequests.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRequests = new TableInfo("user_requests", _columnsUserRequests, _foreignKeysUserRequests, _indicesUserRequests);
        final TableInfo _existingUserRequests = TableInfo.read(db, "user_requests");
        if (!_infoUserRequests.equals(_existingUserRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "user_requests(com.alvoria.core_storage.entity.admin.HospitalAccessRequestEntity).\n"
                  + " Expected:\n" + _infoUserRequests + "\n"
                  + " Found:\n" + _existingUserRequests);
        }
        // `id` has position 0, hospitalId 1 and userId 2, mirroring PRIMARY KEY(`hospitalId`,
        // `userId`). If the table on disk were keyed by `id` alone, read would report `id` as 1
        // and the pair as 0, and the comparison would fail.
        final HashMap<String, TableInfo.Column> _columnsWhitelistedUsers = new HashMap<String, TableInfo.Column>(20);
        _columnsWhitelistedUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("whitelistedDomainId", new TableInfo.Column("whitelistedDomainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("explicitWhitelistByAdmin", new TableInfo.Column("explicitWhitelistByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("canAdmin", new TableInfo.Column("canAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("joinedAt", new TableInfo.Column("joinedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("gmcNumber", new TableInfo.Column("gmcNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("enabledMessaging", new TableInfo.Column("enabledMessaging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedUsers.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhitelistedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhitelistedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhitelistedUsers = new TableInfo("whitelisted_users", _columnsWhitelistedUsers, _foreignKeysWhitelistedUsers, _indicesWhitelistedUsers);
        final TableInfo _existingWhitelistedUsers = TableInfo.read(db, "whitelisted_users");
        if (!_infoWhitelistedUsers.equals(_existingWhitelistedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "whitelisted_users(com.alvoria.core_storage.entity.admin.WhitelistUserEntity).\n"
                  + " Expected:\n" + _infoWhitelistedUsers + "\n"
                  + " Found:\n" + _existingWhitelistedUsers);
        }
        // `key` is the only required column. value and userId are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsSecurity = new HashMap<String, TableInfo.Column>(3);
        _columnsSecurity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurity = new TableInfo("security", _columnsSecurity, _foreignKeysSecurity, _indicesSecurity);
        final TableInfo _existingSecurity = TableInfo.read(db, "security");
        if (!_infoSecurity.equals(_existingSecurity)) {
          return new RoomOpenHelper.ValidationResult(false, "security(com.alvoria.core_storage.entity.config.SecurityEntity).\n"
                  + " Expected:\n" + _infoSecurity + "\n"
                  + " Found:\n" + _existingSecurity);
        }
        // Twelve columns keyed by the TEXT `id`. The TEXT affinity on the key must match, since an
        // INTEGER `id` on disk would fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsOrganisation = new HashMap<String, TableInfo.Column>(12);
        _columnsOrganisation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("masterKey", new TableInfo.Column("masterKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("nhsAuthEnabled", new TableInfo.Column("nhsAuthEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("rolesMessagingEnabled", new TableInfo.Column("rolesMessagingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("criticalAlertsEnabled", new TableInfo.Column("criticalAlertsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("messageStorageDurationDays", new TableInfo.Column("messageStorageDurationDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("lockingNumbersEnabled", new TableInfo.Column("lockingNumbersEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("directoryMonitoringEnabled", new TableInfo.Column("directoryMonitoringEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganisation = new TableInfo("organisation", _columnsOrganisation, _foreignKeysOrganisation, _indicesOrganisation);
        final TableInfo _existingOrganisation = TableInfo.read(db, "organisation");
        if (!_infoOrganisation.equals(_existingOrganisation)) {
          return new RoomOpenHelper.ValidationResult(false, "organisation(com.alvoria.core_storage.entity.hospital.OrganisationEntity).\n"
                  + " Expected:\n" + _infoOrganisation + "\n"
                  + " Found:\n" + _existingOrganisation);
        }
        // Key positions follow PRIMARY KEY order: stringId 1, longId 2, type 3, subType 4. A key
        // declared in a different order would change these numbers and fail.
        final HashMap<String, TableInfo.Column> _columnsRecentItem = new HashMap<String, TableInfo.Column>(8);
        _columnsRecentItem.put("stringId", new TableInfo.Column("stringId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("longId", new TableInfo.Column("longId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("subType", new TableInfo.Column("subType", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItem.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentItem = new TableInfo("recent_item", _columnsRecentItem, _foreignKeysRecentItem, _indicesRecentItem);
        final TableInfo _existingRecentItem = TableInfo.read(db, "recent_item");
        if (!_infoRecentItem.equals(_existingRecentItem)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_item(com.alvoria.core_storage.entity.recent.RecentItemDataEntity).\n"
                  + " Expected:\n" + _infoRecentItem + "\n"
                  + " Found:\n" + _existingRecentItem);
        }
        // Two required TEXT columns with `id` at position 1.
        final HashMap<String, TableInfo.Column> _columnsLocalSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalSetting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSetting.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSetting = new TableInfo("local_setting", _columnsLocalSetting, _foreignKeysLocalSetting, _indicesLocalSetting);
        final TableInfo _existingLocalSetting = TableInfo.read(db, "local_setting");
        if (!_infoLocalSetting.equals(_existingLocalSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "local_setting(com.alvoria.core_storage.entity.config.LocalSettingEntity).\n"
                  + " Expected:\n" + _infoLocalSetting + "\n"
                  + " Found:\n" + _existingLocalSetting);
        }
        // Same structure as the roles check, with `grade` in place of `role`.
        final HashMap<String, TableInfo.Column> _columnsRoleGrade = new HashMap<String, TableInfo.Column>(2);
        _columnsRoleGrade.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleGrade.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoleGrade = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoleGrade = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoleGrade = new TableInfo("role_grade", _columnsRoleGrade, _foreignKeysRoleGrade, _indicesRoleGrade);
        final TableInfo _existingRoleGrade = TableInfo.read(db, "role_grade");
        if (!_infoRoleGrade.equals(_existingRoleGrade)) {
          return new RoomOpenHelper.ValidationResult(false, "role_grade(com.alvoria.core_storage.entity.user.GradeEntity).\n"
                  + " Expected:\n" + _infoRoleGrade + "\n"
                  + " Found:\n" + _existingRoleGrade);
        }
        // The positions follow the PRIMARY KEY clause, not the column list: numberId 1, tag 2,
        // valueType 3, while `id`, declared first, gets 0.
        final HashMap<String, TableInfo.Column> _columnsNumberTag = new HashMap<String, TableInfo.Column>(7);
        _columnsNumberTag.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberTag.put("numberId", new TableInfo.Column("numberId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberTag.put("numberType", new TableInfo.Column("numberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberTag.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberTag.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberTag.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumberTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumberTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumberTag = new TableInfo("number_tag", _columnsNumberTag, _foreignKeysNumberTag, _indicesNumberTag);
        final TableInfo _existingNumberTag = TableInfo.read(db, "number_tag");
        if (!_infoNumberTag.equals(_existingNumberTag)) {
          return new RoomOpenHelper.ValidationResult(false, "number_tag(com.alvoria.core_storage.entity.directory.NumberTagEntity).\n"
                  + " Expected:\n" + _infoNumberTag + "\n"
                  + " Found:\n" + _existingNumberTag);
        }
        // Eighteen columns. The five nullable ones, changedBy, changeAccepted, reviewedBy,
        // numberCreatedAt and numberUpdatedAt, must stay nullable on disk.
        final HashMap<String, TableInfo.Column> _columnsNumberModification = new HashMap<String, TableInfo.Column>(18);
        _columnsNumberModification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("numberType", new TableInfo.Column("numberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("numberId", new TableInfo.Column("numberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("changedBy", new TableInfo.Column("changedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("changeAccepted", new TableInfo.Column("changeAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("reviewed", new TableInfo.Column("reviewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("reviewedBy", new TableInfo.Column("reviewedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("actionPerformed", new TableInfo.Column("actionPerformed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("modifierEmail", new TableInfo.Column("modifierEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("modifierFirstName", new TableInfo.Column("modifierFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("modifierLastName", new TableInfo.Column("modifierLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("numberCreatedAt", new TableInfo.Column("numberCreatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberModification.put("numberUpdatedAt", new TableInfo.Column("numberUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumberModification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumberModification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumberModification = new TableInfo("number_modification", _columnsNumberModification, _foreignKeysNumberModification, _indicesNumberModification);
        final TableInfo _existingNumberModification = TableInfo.read(db, "number_modification");
        if (!_infoNumberModification.equals(_existingNumberModification)) {
          return new RoomOpenHelper.ValidationResult(false, "number_modification(com.alvoria.core_storage.entity.admin.NumberModificationEntity).\n"
                  + " Expected:\n" + _infoNumberModification + "\n"
                  + " Found:\n" + _existingNumberModification);
        }
        // Two required TEXT columns with `id` at position 1.
        final HashMap<String, TableInfo.Column> _columnsAdminedOrganisation = new HashMap<String, TableInfo.Column>(2);
        _columnsAdminedOrganisation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminedOrganisation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminedOrganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminedOrganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminedOrganisation = new TableInfo("admined_organisation", _columnsAdminedOrganisation, _foreignKeysAdminedOrganisation, _indicesAdminedOrganisation);
        final TableInfo _existingAdminedOrganisation = TableInfo.read(db, "admined_organisation");
        if (!_infoAdminedOrganisation.equals(_existingAdminedOrganisation)) {
          return new RoomOpenHelper.ValidationResult(false, "admined_organisation(com.alvoria.core_storage.entity.hospital.AdminedOrganisationEntity).\n"
                  + " Expected:\n" + _infoAdminedOrganisation + "\n"
                  + " Found:\n" + _existingAdminedOrganisation);
        }
        // domain is key position 1, and allowSubdomains is a required integer flag.
        final HashMap<String, TableInfo.Column> _columnsWhitelistedDomain = new HashMap<String, TableInfo.Column>(2);
        _columnsWhitelistedDomain.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistedDomain.put("allowSubdomains", new TableInfo.Column("allowSubdomains", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhitelistedDomain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhitelistedDomain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhitelistedDomain = new TableInfo("whitelisted_domain", _columnsWhitelistedDomain, _foreignKeysWhitelistedDomain, _indicesWhitelistedDomain);
        final TableInfo _existingWhitelistedDomain = TableInfo.read(db, "whitelisted_domain");
        if (!_infoWhitelistedDomain.equals(_existingWhitelistedDomain)) {
          return new RoomOpenHelper.ValidationResult(false, "whitelisted_domain(com.alvoria.core_storage.entity.config.WhitelistedDomainEntity).\n"
                  + " Expected:\n" + _infoWhitelistedDomain + "\n"
                  + " Found:\n" + _existingWhitelistedDomain);
        }
        // longitude and latitude are the only nullable columns here. All seven other columns are
        // required.
        final HashMap<String, TableInfo.Column> _columnsGpContact = new HashMap<String, TableInfo.Column>(9);
        _columnsGpContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("privateNumber", new TableInfo.Column("privateNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("publicNumber", new TableInfo.Column("publicNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("odsCode", new TableInfo.Column("odsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpContact.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpContact = new TableInfo("gp_contact", _columnsGpContact, _foreignKeysGpContact, _indicesGpContact);
        final TableInfo _existingGpContact = TableInfo.read(db, "gp_contact");
        if (!_infoGpContact.equals(_existingGpContact)) {
          return new RoomOpenHelper.ValidationResult(false, "gp_contact(com.alvoria.core_storage.entity.gp_contact.GPContactDataEntity).\n"
                  + " Expected:\n" + _infoGpContact + "\n"
                  + " Found:\n" + _existingGpContact);
        }
        // AUTOINCREMENT is not part of the column description, so the check sees only an INTEGER
        // NOT NULL key at position 1. Dropping AUTOINCREMENT on disk would not be caught here.
        final HashMap<String, TableInfo.Column> _columnsGpAddress = new HashMap<String, TableInfo.Column>(4);
        _columnsGpAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpAddress.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpAddress.put("gpContactId", new TableInfo.Column("gpContactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpAddress.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpAddress = new TableInfo("gp_address", _columnsGpAddress, _foreignKeysGpAddress, _indicesGpAddress);
        final TableInfo _existingGpAddress = TableInfo.read(db, "gp_address");
        if (!_infoGpAddress.equals(_existingGpAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "gp_address(com.alvoria.core_storage.entity.gp_contact.GPAddressLineEntity).\n"
                  + " Expected:\n" + _infoGpAddress + "\n"
                  + " Found:\n" + _existingGpAddress);
        }
        // The text `id` is the key. The three flag columns are required, while
        // lastActiveWorkspaceId, role, otherRoleDetails and createdAt are nullable.
        final HashMap<String, TableInfo.Column> _columnsAlvoriaUser = new HashMap<String, TableInfo.Column>(11);
        _columnsAlvoriaUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("isSecureEmail", new TableInfo.Column("isSecureEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("isLoggedIn", new TableInfo.Column("isLoggedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("isTrustedDevice", new TableInfo.Column("isTrustedDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("analyticsUserIdentifier", new TableInfo.Column("analyticsUserIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("lastActiveWorkspaceId", new TableInfo.Column("lastActiveWorkspaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("otherRoleDetails", new TableInfo.Column("otherRoleDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUser.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlvoriaUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlvoriaUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlvoriaUser = new TableInfo("alvoria_user", _columnsAlvoriaUser, _foreignKeysAlvoriaUser, _indicesAlvoriaUser);
        final TableInfo _existingAlvoriaUser = TableInfo.read(db, "alvoria_user");
        if (!_infoAlvoriaUser.equals(_existingAlvoriaUser)) {
          return new RoomOpenHelper.ValidationResult(false, "alvoria_user(com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserDataEntity).\n"
                  + " Expected:\n" + _infoAlvoriaUser + "\n"
                  + " Found:\n" + _existingAlvoriaUser);
        }
        // The integer `id` is position 1, and userId is a required non-key column, matching the
        // single-column key in CREATE.
        final HashMap<String, TableInfo.Column> _columnsAlvoriaUserOrganisation = new HashMap<String, TableInfo.Column>(10);
        _columnsAlvoriaUserOrganisation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("odsCode", new TableInfo.Column("odsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("defaultWorkspaceId", new TableInfo.Column("defaultWorkspaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("userSpecialityRequired", new TableInfo.Column("userSpecialityRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("isApprovedUser", new TableInfo.Column("isApprovedUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("isAdminUser", new TableInfo.Column("isAdminUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOrganisation.put("organisationName", new TableInfo.Column("organisationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlvoriaUserOrganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlvoriaUserOrganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlvoriaUserOrganisation = new TableInfo("alvoria_user_organisation", _columnsAlvoriaUserOrganisation, _foreignKeysAlvoriaUserOrganisation, _indicesAlvoriaUserOrganisation);
        final TableInfo _existingAlvoriaUserOrganisation = TableInfo.read(db, "alvoria_user_organisation");
        if (!_infoAlvoriaUserOrganisation.equals(_existingAlvoriaUserOrganisation)) {
          return new RoomOpenHelper.ValidationResult(false, "alvoria_user_organisation(com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity).\n"
                  + " Expected:\n" + _infoAlvoriaUserOrganisation + "\n"
                  + " Found:\n" + _existingAlvoriaUserOrganisation);
        }
        // Thirteen columns, all NOT NULL, with localId as the TEXT key.
        final HashMap<String, TableInfo.Column> _columnsQueuedMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsQueuedMessage.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("conversationLocalId", new TableInfo.Column("conversationLocalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("organisationId", new TableInfo.Column("organisationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("odsCode", new TableInfo.Column("odsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("dateSent", new TableInfo.Column("dateSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("patientNhsNumber", new TableInfo.Column("patientNhsNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("patientToken", new TableInfo.Column("patientToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("patientDobDay", new TableInfo.Column("patientDobDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("patientDobMonth", new TableInfo.Column("patientDobMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("patientDobYear", new TableInfo.Column("patientDobYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueuedMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueuedMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueuedMessage = new TableInfo("queued_message", _columnsQueuedMessage, _foreignKeysQueuedMessage, _indicesQueuedMessage);
        final TableInfo _existingQueuedMessage = TableInfo.read(db, "queued_message");
        if (!_infoQueuedMessage.equals(_existingQueuedMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "queued_message(com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageMessageEntity).\n"
                  + " Expected:\n" + _infoQueuedMessage + "\n"
                  + " Found:\n" + _existingQueuedMessage);
        }
        // Five required columns, with the TEXT `id` as key.
        final HashMap<String, TableInfo.Column> _columnsQueuedMessageAttachment = new HashMap<String, TableInfo.Column>(5);
        _columnsQueuedMessageAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessageAttachment.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessageAttachment.put("localFilename", new TableInfo.Column("localFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessageAttachment.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessageAttachment.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueuedMessageAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueuedMessageAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueuedMessageAttachment = new TableInfo("queued_message_attachment", _columnsQueuedMessageAttachment, _foreignKeysQueuedMessageAttachment, _indicesQueuedMessageAttachment);
        final TableInfo _existingQueuedMessageAttachment = TableInfo.read(db, "queued_message_attachment");
        if (!_infoQueuedMessageAttachment.equals(_existingQueuedMessageAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "queued_message_attachment(com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageAttachmentEntity).\n"
                  + " Expected:\n" + _infoQueuedMessageAttachment + "\n"
                  + " Found:\n" + _existingQueuedMessageAttachment);
        }
        // Three required columns, with the TEXT localId as key.
        final HashMap<String, TableInfo.Column> _columnsClinicianConversation = new HashMap<String, TableInfo.Column>(3);
        _columnsClinicianConversation.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianConversation.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianConversation.put("urlId", new TableInfo.Column("urlId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicianConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicianConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicianConversation = new TableInfo("clinician_conversation", _columnsClinicianConversation, _foreignKeysClinicianConversation, _indicesClinicianConversation);
        final TableInfo _existingClinicianConversation = TableInfo.read(db, "clinician_conversation");
        if (!_infoClinicianConversation.equals(_existingClinicianConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "clinician_conversation(com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity).\n"
                  + " Expected:\n" + _infoClinicianConversation + "\n"
                  + " Found:\n" + _existingClinicianConversation);
        }
        // Sixteen columns. Only dateSent and dateRead are nullable, and `id`, not localId, holds
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsClinicianMessage = new HashMap<String, TableInfo.Column>(16);
        _columnsClinicianMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("organisationId", new TableInfo.Column("organisationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("senderDisplayName", new TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("senderEmailAddress", new TableInfo.Column("senderEmailAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("previousMessage", new TableInfo.Column("previousMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("dateSent", new TableInfo.Column("dateSent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("dateRead", new TableInfo.Column("dateRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("failedToSend", new TableInfo.Column("failedToSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("patientNhsNumber", new TableInfo.Column("patientNhsNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("patientDobDay", new TableInfo.Column("patientDobDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("patientDobMonth", new TableInfo.Column("patientDobMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessage.put("patientDobYear", new TableInfo.Column("patientDobYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicianMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicianMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicianMessage = new TableInfo("clinician_message", _columnsClinicianMessage, _foreignKeysClinicianMessage, _indicesClinicianMessage);
        final TableInfo _existingClinicianMessage = TableInfo.read(db, "clinician_message");
        if (!_infoClinicianMessage.equals(_existingClinicianMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "clinician_message(com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity).\n"
                  + " Expected:\n" + _infoClinicianMessage + "\n"
                  + " Found:\n" + _existingClinicianMessage);
        }
        // localId is key position 1, while the INTEGER `id` has position 0, matching the CREATE
        // key.
        final HashMap<String, TableInfo.Column> _columnsClinicianMessageAttachment = new HashMap<String, TableInfo.Column>(6);
        _columnsClinicianMessageAttachment.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessageAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessageAttachment.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessageAttachment.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessageAttachment.put("localFilename", new TableInfo.Column("localFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicianMessageAttachment.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicianMessageAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicianMessageAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicianMessageAttachment = new TableInfo("clinician_message_attachment", _columnsClinicianMessageAttachment, _foreignKeysClinicianMessageAttachment, _indicesClinicianMessageAttachment);
        final TableInfo _existingClinicianMessageAttachment = TableInfo.read(db, "clinician_message_attachment");
        if (!_infoClinicianMessageAttachment.equals(_existingClinicianMessageAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "clinician_message_attachment(com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageAttachmentEntity).\n"
                  + " Expected:\n" + _infoClinicianMessageAttachment + "\n"
                  + " Found:\n" + _existingClinicianMessageAttachment);
        }
        // organisationId is position 1 and name position 2, so the composite key must appear in
        // that order.
        final HashMap<String, TableInfo.Column> _columnsAlvoriaOrganisationFeature = new HashMap<String, TableInfo.Column>(3);
        _columnsAlvoriaOrganisationFeature.put("organisationId", new TableInfo.Column("organisationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaOrganisationFeature.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaOrganisationFeature.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlvoriaOrganisationFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlvoriaOrganisationFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlvoriaOrganisationFeature = new TableInfo("alvoria_organisation_feature", _columnsAlvoriaOrganisationFeature, _foreignKeysAlvoriaOrganisationFeature, _indicesAlvoriaOrganisationFeature);
        final TableInfo _existingAlvoriaOrganisationFeature = TableInfo.read(db, "alvoria_organisation_feature");
        if (!_infoAlvoriaOrganisationFeature.equals(_existingAlvoriaOrganisationFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "alvoria_organisation_feature(com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaOrganisationFeatureEntity).\n"
                  + " Expected:\n" + _infoAlvoriaOrganisationFeature + "\n"
                  + " Found:\n" + _existingAlvoriaOrganisationFeature);
        }
        // userId is the key, and the other three columns are required.
        final HashMap<String, TableInfo.Column> _columnsTwoFa = new HashMap<String, TableInfo.Column>(4);
        _columnsTwoFa.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwoFa.put("obfuscatedPhoneNumber", new TableInfo.Column("obfuscatedPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwoFa.put("obfuscatedSecondaryEmail", new TableInfo.Column("obfuscatedSecondaryEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwoFa.put("hasTotpEnabled", new TableInfo.Column("hasTotpEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwoFa = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTwoFa = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTwoFa = new TableInfo("two_fa", _columnsTwoFa, _foreignKeysTwoFa, _indicesTwoFa);
        final TableInfo _existingTwoFa = TableInfo.read(db, "two_fa");
        if (!_infoTwoFa.equals(_existingTwoFa)) {
          return new RoomOpenHelper.ValidationResult(false, "two_fa(com.alvoria.core_storage.entity.alvoria.user.TwoFactorCredentialsEntity).\n"
                  + " Expected:\n" + _infoTwoFa + "\n"
                  + " Found:\n" + _existingTwoFa);
        }
        // hasAcceptedCookies is expected nullable while hasAcceptedTermsService is not. Flipping
        // either on disk fails the check.
        final HashMap<String, TableInfo.Column> _columnsAlvoriaUserOnboarding = new HashMap<String, TableInfo.Column>(3);
        _columnsAlvoriaUserOnboarding.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOnboarding.put("hasAcceptedTermsService", new TableInfo.Column("hasAcceptedTermsService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlvoriaUserOnboarding.put("hasAcceptedCookies", new TableInfo.Column("hasAcceptedCookies", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlvoriaUserOnboarding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlvoriaUserOnboarding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlvoriaUserOnboarding = new TableInfo("alvoria_user_onboarding", _columnsAlvoriaUserOnboarding, _foreignKeysAlvoriaUserOnboarding, _indicesAlvoriaUserOnboarding);
        final TableInfo _existingAlvoriaUserOnboarding = TableInfo.read(db, "alvoria_user_onboarding");
        if (!_infoAlvoriaUserOnboarding.equals(_existingAlvoriaUserOnboarding)) {
          return new RoomOpenHelper.ValidationResult(false, "alvoria_user_onboarding(com.alvoria.core_storage.entity.alvoria.user.OnboardingEntity).\n"
                  + " Expected:\n" + _infoAlvoriaUserOnboarding + "\n"
                  + " Found:\n" + _existingAlvoriaUserOnboarding);
        }
        // Key positions are id 1, workspaceId 2, conversationId 3 and type 4, which differ from
        // the column order, where type comes before conversationId.
        final HashMap<String, TableInfo.Column> _columnsUnreadMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsUnreadMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("workspaceId", new TableInfo.Column("workspaceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("notified", new TableInfo.Column("notified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("ticketType", new TableInfo.Column("ticketType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadMessage.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnreadMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnreadMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnreadMessage = new TableInfo("unread_message", _columnsUnreadMessage, _foreignKeysUnreadMessage, _indicesUnreadMessage);
        final TableInfo _existingUnreadMessage = TableInfo.read(db, "unread_message");
        if (!_infoUnreadMessage.equals(_existingUnreadMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "unread_message(com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity).\n"
                  + " Expected:\n" + _infoUnreadMessage + "\n"
                  + " Found:\n" + _existingUnreadMessage);
        }
        // organisationId is the sole key, and market is required text.
        final HashMap<String, TableInfo.Column> _columnsWorkspaceClassifications = new HashMap<String, TableInfo.Column>(2);
        _columnsWorkspaceClassifications.put("organisationId", new TableInfo.Column("organisationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaceClassifications.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspaceClassifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspaceClassifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkspaceClassifications = new TableInfo("workspace_classifications", _columnsWorkspaceClassifications, _foreignKeysWorkspaceClassifications, _indicesWorkspaceClassifications);
        final TableInfo _existingWorkspaceClassifications = TableInfo.read(db, "workspace_classifications");
        if (!_infoWorkspaceClassifications.equals(_existingWorkspaceClassifications)) {
          return new RoomOpenHelper.ValidationResult(false, "workspace_classifications(com.alvoria.core_storage.entity.alvoria.organisation.WorkspaceClassificationsEntity).\n"
                  + " Expected:\n" + _infoWorkspaceClassifications + "\n"
                  + " Found:\n" + _existingWorkspaceClassifications);
        }
        // name is the key. lastIncrementDate is the only nullable column among the five.
        final HashMap<String, TableInfo.Column> _columnsSurveyCounts = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveyCounts.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyCounts.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyCounts.put("shownCount", new TableInfo.Column("shownCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyCounts.put("launchCount", new TableInfo.Column("launchCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyCounts.put("lastIncrementDate", new TableInfo.Column("lastIncrementDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyCounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyCounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyCounts = new TableInfo("survey_counts", _columnsSurveyCounts, _foreignKeysSurveyCounts, _indicesSurveyCounts);
        final TableInfo _existingSurveyCounts = TableInfo.read(db, "survey_counts");
        if (!_infoSurveyCounts.equals(_existingSurveyCounts)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_counts(com.alvoria.core_storage.entity.survey.SurveyEntity).\n"
                  + " Expected:\n" + _infoSurveyCounts + "\n"
                  + " Found:\n" + _existingSurveyCounts);
        }
        // featureFlagKey is the key. dateStarted is the only nullable column among the four.
        final HashMap<String, TableInfo.Column> _columnsTestExperiments = new HashMap<String, TableInfo.Column>(4);
        _columnsTestExperiments.put("featureFlagKey", new TableInfo.Column("featureFlagKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestExperiments.put("experimentName", new TableInfo.Column("experimentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestExperiments.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestExperiments.put("dateStarted", new TableInfo.Column("dateStarted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestExperiments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestExperiments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestExperiments = new TableInfo("test_experiments", _columnsTestExperiments, _foreignKeysTestExperiments, _indicesTestExperiments);
        final TableInfo _existingTestExperiments = TableInfo.read(db, "test_experiments");
        if (!_infoTestExperiments.equals(_existingTestExperiments)) {
          return new RoomOpenHelper.ValidationResult(false, "test_experiments(com.alvoria.core_storage.entity.alvoria.analytics.ExperimentEntity).\n"
                  + " Expected:\n" + _infoTestExperiments + "\n"
                  + " Found:\n" + _existingTestExperiments);
        }
        // Reached only when all thirty-five tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "abd22f01327f2de10899e4320108e306", "2ad259de2949810c6273cd20311f6402");
    // The helper configuration takes the platform context, the file name and the callback built
    // above. Under the support library's rules, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // Whatever factory the builder supplied creates the helper. The file is opened later, on first
    // request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables can be observed. A table left out of this list would never
  // notify observers of its changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, as no full-text-search shadow tables are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, as no database views are declared.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "roles","current_induction_user","induction_supported_versions","favourite_hospitals","emails","numbers","favourite_numbers","user_invites","user_requests","whitelisted_users","security","organisation","recent_item","local_setting","role_grade","number_tag","number_modification","admined_organisation","whitelisted_domain","gp_contact","gp_address","alvoria_user","alvoria_user_organisation","queued_message","queued_message_attachment","clinician_conversation","clinician_message","clinician_message_attachment","alvoria_organisation_feature","two_fa","alvoria_user_onboarding","unread_message","workspace_classifications","survey_counts","test_experiments");
  }

  // Deletes every row from every entity table while keeping the tables, then shrinks the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may open the file and run create or migrate steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on _db directly, so
      // RoomDatabase's own transaction bookkeeping applies.
      super.beginTransaction();
      // A DELETE without WHERE removes all rows. No table declares foreign keys, so the order of
      // these statements does not matter.
      _db.execSQL("DELETE FROM `roles`");
      _db.execSQL("DELETE FROM `current_induction_user`");
      _db.execSQL("DELETE FROM `induction_supported_versions`");
      _db.execSQL("DELETE FROM `favourite_hospitals`");
      _db.execSQL("DELETE FROM `emails`");
      _db.execSQL("DELETE FROM `numbers`");
      _db.execSQL("DELETE FROM `favourite_numbers`");
      _db.execSQL("DELETE FROM `user_invites`");
      _db.execSQL("DELETE FROM `user_requests`");
      _db.execSQL("DELETE FROM `whitelisted_users`");
      _db.execSQL("DELETE FROM `security`");
      _db.execSQL("DELETE FROM `organisation`");
      _db.execSQL("DELETE FROM `recent_item`");
      _db.execSQL("DELETE FROM `local_setting`");
      _db.execSQL("DELETE FROM `role_grade`");
      _db.execSQL("DELETE FROM `number_tag`");
      _db.execSQL("DELETE FROM `number_modification`");
      _db.execSQL("DELETE FROM `admined_organisation`");
      _db.execSQL("DELETE FROM `whitelisted_domain`");
      _db.execSQL("DELETE FROM `gp_contact`");
      // Deleting rows does not reset the AUTOINCREMENT counter SQLite keeps for gp_address, so new
      // address ids continue after the highest one used before.
      _db.execSQL("DELETE FROM `gp_address`");
      _db.execSQL("DELETE FROM `alvoria_user`");
      _db.execSQL("DELETE FROM `alvoria_user_organisation`");
      _db.execSQL("DELETE FROM `queued_message`");
      _db.execSQL("DELETE FROM `queued_message_attachment`");
      _db.execSQL("DELETE FROM `clinician_conversation`");
      _db.execSQL("DELETE FROM `clinician_message`");
      _db.execSQL("DELETE FROM `clinician_message_attachment`");
      _db.execSQL("DELETE FROM `alvoria_organisation_feature`");
      _db.execSQL("DELETE FROM `two_fa`");
      _db.execSQL("DELETE FROM `alvoria_user_onboarding`");
      _db.execSQL("DELETE FROM `unread_message`");
      _db.execSQL("DELETE FROM `workspace_classifications`");
      _db.execSQL("DELETE FROM `survey_counts`");
      _db.execSQL("DELETE FROM `test_experiments`");
      // Reached only if every DELETE succeeded. If any statement throws, this is skipped and
      // endTransaction rolls back all deletions together.
      super.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, so the connection is not left inside one after an error.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // this step is skipped and the freed space stays in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the file without the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing.
  // RoomDatabase checks these against the converters supplied to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the interface class, the same type the matching getter below returns, not by the
    // implementation class.
    _typeConvertersMap.put(SecurityDao.class, SecurityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalSettingDao.class, LocalSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SupportedVersionDao.class, SupportedVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WhitelistedDomainDao.class, WhitelistedDomainDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HospitalAccessRequestDao.class, HospitalAccessRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NumberModificationDao.class, NumberModificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInviteDao.class, UserInviteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WhitelistUserDao.class, WhitelistUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailDao.class, EmailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteNumberDao.class, FavouriteNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NumberDao.class, NumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NumberTagDao.class, NumberTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GPContactDao.class, GPContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GPAddressLineDao.class, GPAddressLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdminedOrganisationDao.class, AdminedOrganisationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteHospitalDao.class, FavouriteHospitalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganisationDao.class, OrganisationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentItemDao.class, RecentItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoleDao.class, RoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GradeDao.class, GradeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlvoriaUserDao.class, AlvoriaUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlvoriaUserOrganisationDao.class, AlvoriaUserOrganisationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlvoriaOrganisationFeatureDao.class, AlvoriaOrganisationFeatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QueuedMessageDao.class, QueuedMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QueuedMessageAttachmentDao.class, QueuedMessageAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClinicianConversationDao.class, ClinicianConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClinicianMessageDao.class, ClinicianMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClinicianMessageAttachmentDao.class, ClinicianMessageAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TwoFactorCredentialsDao.class, TwoFactorCredentialsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingDao.class, OnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnreadMessageDao.class, UnreadMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkspaceClassificationDao.class, WorkspaceClassificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDao_Impl.getRequiredConverters());
    // The last entry. A DAO added without an entry here will not have its required converters
    // checked.
    _typeConvertersMap.put(ExperimentsDao.class, ExperimentsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no AutoMigrationSpec class has to be provided for this schema.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Ignores the given specs and returns a new empty list on each call. Only migrations added
  // through the builder can move an older file to version 38.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy getter for SecurityDao. An unlocked volatile read serves every call after the first, and
  // the lock is taken only while the field is still null.
  @Override
  public SecurityDao getSecurityDao() {
    // Fast path, with no lock. Once the field is set, it is never cleared.
    if (_securityDao != null) {
      return _securityDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter here uses.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have built the instance while
        // this one waited.
        if(_securityDao == null) {
          // The implementation receives this database, so its queries run through this object's
          // helper and transaction methods.
          _securityDao = new SecurityDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance that was just stored or found.
        return _securityDao;
      }
    }
  }

  // Uses the same pattern. Because every getter locks this object, a thread building
  // LocalSettingDao_Impl holds up first-time creation of any other DAO; later calls skip the lock.
  @Override
  public LocalSettingDao getLocalSettingDao() {
    if (_localSettingDao != null) {
      return _localSettingDao;
    } else {
      synchronized(this) {
        if(_localSettingDao == null) {
          _localSettingDao = new LocalSettingDao_Impl(this);
        }
        return _localSettingDao;
      }
    }
  }

  // After the first build, this getter costs one volatile read, so callers can call it each time
  // instead of keeping their own copy.
  @Override
  public SupportedVersionDao getSupportedVersionDao() {
    if (_supportedVersionDao != null) {
      return _supportedVersionDao;
    } else {
      synchronized(this) {
        if(_supportedVersionDao == null) {
          _supportedVersionDao = new SupportedVersionDao_Impl(this);
        }
        return _supportedVersionDao;
      }
    }
  }

  // Returns the instance stored under WhitelistedDomainDao.class in getRequiredTypeConverters, the
  // same interface type this getter declares.
  @Override
  public WhitelistedDomainDao getWhitelistedDomainDao() {
    if (_whitelistedDomainDao != null) {
      return _whitelistedDomainDao;
    } else {
      synchronized(this) {
        if(_whitelistedDomainDao == null) {
          _whitelistedDomainDao = new WhitelistedDomainDao_Impl(this);
        }
        return _whitelistedDomainDao;
      }
    }
  }

  // The constructor runs while the lock is held, so any slow work it does also delays other
  // threads asking for a DAO for the first time.
  @Override
  public HospitalAccessRequestDao getHospitalAccessRequestDao() {
    if (_hospitalAccessRequestDao != null) {
      return _hospitalAccessRequestDao;
    } else {
      synchronized(this) {
        if(_hospitalAccessRequestDao == null) {
          _hospitalAccessRequestDao = new HospitalAccessRequestDao_Impl(this);
        }
        return _hospitalAccessRequestDao;
      }
    }
  }

  // If NumberModificationDao_Impl's constructor throws, the field stays null and the next call
  // tries again, since the assignment happens only after construction completes.
  @Override
  public NumberModificationDao getNumberModificationDao() {
    if (_numberModificationDao != null) {
      return _numberModificationDao;
    } else {
      synchronized(this) {
        if(_numberModificationDao == null) {
          _numberModificationDao = new NumberModificationDao_Impl(this);
        }
        return _numberModificationDao;
      }
    }
  }

  // The field is written once, with a finished object. Readers on the fast path therefore see
  // either null or the complete UserInviteDao_Impl.
  @Override
  public UserInviteDao getUserInviteDao() {
    if (_userInviteDao != null) {
      return _userInviteDao;
    } else {
      synchronized(this) {
        if(_userInviteDao == null) {
          _userInviteDao = new UserInviteDao_Impl(this);
        }
        return _userInviteDao;
      }
    }
  }

  // Two threads that both see null enter the synchronized block in turn. The second finds the
  // field set by the first and returns that same WhitelistUserDao_Impl.
  @Override
  public WhitelistUserDao getWhitelistUserDao() {
    if (_whitelistUserDao != null) {
      return _whitelistUserDao;
    } else {
      synchronized(this) {
        if(_whitelistUserDao == null) {
          _whitelistUserDao = new WhitelistUserDao_Impl(this);
        }
        return _whitelistUserDao;
      }
    }
  }

  // The cache is an instance field, not a static one, so a second SwitchDatabase_Impl would build
  // its own EmailDao_Impl bound to itself.
  @Override
  public EmailDao getEmailDao() {
    if (_emailDao != null) {
      return _emailDao;
    } else {
      synchronized(this) {
        if(_emailDao == null) {
          _emailDao = new EmailDao_Impl(this);
        }
        return _emailDao;
      }
    }
  }

  // The returned object is shared by every caller of this database, so any state held inside it is
  // shared as well.
  @Override
  public FavouriteNumberDao getFavouriteNumberDao() {
    if (_favouriteNumberDao != null) {
      return _favouriteNumberDao;
    } else {
      synchronized(this) {
        if(_favouriteNumberDao == null) {
          _favouriteNumberDao = new FavouriteNumberDao_Impl(this);
        }
        return _favouriteNumberDao;
      }
    }
  }

  // NumberDao and FavouriteNumberDao are separate objects in separate fields, each created only
  // when its own getter is first called.
  @Override
  public NumberDao getNumberDao() {
    if (_numberDao != null) {
      return _numberDao;
    } else {
      synchronized(this) {
        if(_numberDao == null) {
          _numberDao = new NumberDao_Impl(this);
        }
        return _numberDao;
      }
    }
  }

  // The fast path reads the field twice, once for the test and once for the return. Since the
  // value never goes back to null, both reads give the same instance.
  @Override
  public NumberTagDao getNumberTagDao() {
    if (_numberTagDao != null) {
      return _numberTagDao;
    } else {
      synchronized(this) {
        if(_numberTagDao == null) {
          _numberTagDao = new NumberTagDao_Impl(this);
        }
        return _numberTagDao;
      }
    }
  }

  // Returns the object held in _gPContactDao. The getter name and the field name differ in the
  // case of the P.
  @Override
  public GPContactDao getGpContactDao() {
    if (_gPContactDao != null) {
      return _gPContactDao;
    } else {
      synchronized(this) {
        if(_gPContactDao == null) {
          _gPContactDao = new GPContactDao_Impl(this);
        }
        return _gPContactDao;
      }
    }
  }

  // Named for addresses but declared to return GPAddressLineDao, and it builds
  // GPAddressLineDao_Impl.
  @Override
  public GPAddressLineDao getGpAddressDao() {
    if (_gPAddressLineDao != null) {
      return _gPAddressLineDao;
    } else {
      synchronized(this) {
        if(_gPAddressLineDao == null) {
          _gPAddressLineDao = new GPAddressLineDao_Impl(this);
        }
        return _gPAddressLineDao;
      }
    }
  }

  // Nothing in createOpenHelper or schema validation calls these getters. A DAO is created only
  // when other code asks for it, whether before or after the file is first opened.
  @Override
  public AdminedOrganisationDao getAdminedOrganisationDao() {
    if (_adminedOrganisationDao != null) {
      return _adminedOrganisationDao;
    } else {
      synchronized(this) {
        if(_adminedOrganisationDao == null) {
          _adminedOrganisationDao = new AdminedOrganisationDao_Impl(this);
        }
        return _adminedOrganisationDao;
      }
    }
  }

  // Adding a DAO means a volatile field, a getter like this one, and an entry in
  // getRequiredTypeConverters. A new table also needs changes to the five table lists.
  @Override
  public FavouriteHospitalDao getFavouriteHospitalDao() {
    if (_favouriteHospitalDao != null) {
      return _favouriteHospitalDao;
    } else {
      synchronized(this) {
        if(_favouriteHospitalDao == null) {
          _favouriteHospitalDao = new FavouriteHospitalDao_Impl(this);
        }
        return _favouriteHospitalDao;
      }
    }
  }

  // Overrides the getter declared in SwitchDatabase, so callers holding the parent type reach this
  // cached instance.
  @Override
  public OrganisationDao getOrganisationDao() {
    if (_organisationDao != null) {
      return _organisationDao;
    } else {
      synchronized(this) {
        if(_organisationDao == null) {
          _organisationDao = new OrganisationDao_Impl(this);
        }
        return _organisationDao;
      }
    }
  }

  // Builds RecentItemDao_Impl on the first call; every later call returns that object unchanged.
  @Override
  public RecentItemDao getRecentItemDao() {
    if (_recentItemDao != null) {
      return _recentItemDao;
    } else {
      synchronized(this) {
        if(_recentItemDao == null) {
          _recentItemDao = new RecentItemDao_Impl(this);
        }
        return _recentItemDao;
      }
    }
  }

  // Returns a UserDao that is distinct from the other user-related DAOs below; each has its own
  // field and lock-free fast path.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The role and grade getters each cache their own instance, even though they share the same lock
  // during first creation.
  @Override
  public RoleDao getRoleDao() {
    if (_roleDao != null) {
      return _roleDao;
    } else {
      synchronized(this) {
        if(_roleDao == null) {
          _roleDao = new RoleDao_Impl(this);
        }
        return _roleDao;
      }
    }
  }

  @Override
  public GradeDao getGradeDao() {
    if (_gradeDao != null) {
      return _gradeDao;
    } else {
      synchronized(this) {
        if(_gradeDao == null) {
          _gradeDao = new GradeDao_Impl(this);
        }
        return _gradeDao;
      }
    }
  }

  // Lazy getter for the user DAO in the messaging-era user package. Like the others, it never
  // rebuilds the instance.
  @Override
  public AlvoriaUserDao getAlvoriaUserDao() {
    if (_alvoriaUserDao != null) {
      return _alvoriaUserDao;
    } else {
      synchronized(this) {
        if(_alvoriaUserDao == null) {
          _alvoriaUserDao = new AlvoriaUserDao_Impl(this);
        }
        return _alvoriaUserDao;
      }
    }
  }

  // The organisation membership DAO is cached separately from getOrganisationDao's instance, and
  // the two share no state in this class.
  @Override
  public AlvoriaUserOrganisationDao getAlvoriaUserOrganisationDao() {
    if (_alvoriaUserOrganisationDao != null) {
      return _alvoriaUserOrganisationDao;
    } else {
      synchronized(this) {
        if(_alvoriaUserOrganisationDao == null) {
          _alvoriaUserOrganisationDao = new AlvoriaUserOrganisationDao_Impl(this);
        }
        return _alvoriaUserOrganisationDao;
      }
    }
  }

  // The first call may block briefly if another thread is creating any DAO at that moment, because
  // all getters synchronise on this object.
  @Override
  public AlvoriaOrganisationFeatureDao getAlvoriaOrganisationFeatureDao() {
    if (_alvoriaOrganisationFeatureDao != null) {
      return _alvoriaOrganisationFeatureDao;
    } else {
      synchronized(this) {
        if(_alvoriaOrganisationFeatureDao == null) {
          _alvoriaOrganisationFeatureDao = new AlvoriaOrganisationFeatureDao_Impl(this);
        }
        return _alvoriaOrganisationFeatureDao;
      }
    }
  }

  // QueuedMessageDao and QueuedMessageAttachmentDao are created independently. Getting one does
  // not create the other.
  @Override
  public QueuedMessageDao getQueuedMessageDao() {
    if (_queuedMessageDao != null) {
      return _queuedMessageDao;
    } else {
      synchronized(this) {
        if(_queuedMessageDao == null) {
          _queuedMessageDao = new QueuedMessageDao_Impl(this);
        }
        return _queuedMessageDao;
      }
    }
  }

  // Returns the attachment DAO for queued messages, built once and bound to this database.
  @Override
  public QueuedMessageAttachmentDao getQueuedMessageAttachmentDao() {
    if (_queuedMessageAttachmentDao != null) {
      return _queuedMessageAttachmentDao;
    } else {
      synchronized(this) {
        if(_queuedMessageAttachmentDao == null) {
          _queuedMessageAttachmentDao = new QueuedMessageAttachmentDao_Impl(this);
        }
        return _queuedMessageAttachmentDao;
      }
    }
  }

  // The conversation, message and attachment DAOs each have their own getter. Their order here has
  // no effect at run time.
  @Override
  public ClinicianConversationDao getClinicianConversationDao() {
    if (_clinicianConversationDao != null) {
      return _clinicianConversationDao;
    } else {
      synchronized(this) {
        if(_clinicianConversationDao == null) {
          _clinicianConversationDao = new ClinicianConversationDao_Impl(this);
        }
        return _clinicianConversationDao;
      }
    }
  }

  // Returns the cached ClinicianMessageDao_Impl, constructing it under the lock only when the
  // field is still null.
  @Override
  public ClinicianMessageDao getClinicianMessageDao() {
    if (_clinicianMessageDao != null) {
      return _clinicianMessageDao;
    } else {
      synchronized(this) {
        if(_clinicianMessageDao == null) {
          _clinicianMessageDao = new ClinicianMessageDao_Impl(this);
        }
        return _clinicianMessageDao;
      }
    }
  }

  // Returns the cached attachment DAO. Like every getter here, it performs no schema work of its
  // own.
  @Override
  public ClinicianMessageAttachmentDao getClinicianMessageAttachmentDao() {
    if (_clinicianMessageAttachmentDao != null) {
      return _clinicianMessageAttachmentDao;
    } else {
      synchronized(this) {
        if(_clinicianMessageAttachmentDao == null) {
          _clinicianMessageAttachmentDao = new ClinicianMessageAttachmentDao_Impl(this);
        }
        return _clinicianMessageAttachmentDao;
      }
    }
  }

  // TwoFactorCredentialsDao_Impl is created at most once per database object, on the first call
  // from any thread.
  @Override
  public TwoFactorCredentialsDao getTwoFactorCredentialsDao() {
    if (_twoFactorCredentialsDao != null) {
      return _twoFactorCredentialsDao;
    } else {
      synchronized(this) {
        if(_twoFactorCredentialsDao == null) {
          _twoFactorCredentialsDao = new TwoFactorCredentialsDao_Impl(this);
        }
        return _twoFactorCredentialsDao;
      }
    }
  }

  // Returns the onboarding DAO, following the same unlocked-read, locked-create order as the other
  // getters.
  @Override
  public OnboardingDao getOnboardingDao() {
    if (_onboardingDao != null) {
      return _onboardingDao;
    } else {
      synchronized(this) {
        if(_onboardingDao == null) {
          _onboardingDao = new OnboardingDao_Impl(this);
        }
        return _onboardingDao;
      }
    }
  }

  // The unread-message DAO is shared by all callers once created, and the field keeps it until the
  // database object itself is discarded.
  @Override
  public UnreadMessageDao getUnreadMessageDao() {
    if (_unreadMessageDao != null) {
      return _unreadMessageDao;
    } else {
      synchronized(this) {
        if(_unreadMessageDao == null) {
          _unreadMessageDao = new UnreadMessageDao_Impl(this);
        }
        return _unreadMessageDao;
      }
    }
  }

  // Returns the cached classification DAO. Its interface class is the key used for it in
  // getRequiredTypeConverters.
  @Override
  public WorkspaceClassificationDao getWorkspaceClassificationDao() {
    if (_workspaceClassificationDao != null) {
      return _workspaceClassificationDao;
    } else {
      synchronized(this) {
        if(_workspaceClassificationDao == null) {
          _workspaceClassificationDao = new WorkspaceClassificationDao_Impl(this);
        }
        return _workspaceClassificationDao;
      }
    }
  }

  // Creates SurveyDao_Impl on first use. Concurrent first calls end up sharing the single instance
  // stored in _surveyDao.
  @Override
  public SurveyDao getSurveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }

  // The last getter, for ExperimentsDao. It pairs with the last field and the last entry in
  // getRequiredTypeConverters.
  @Override
  public ExperimentsDao getExperimentsDao() {
    if (_experimentsDao != null) {
      return _experimentsDao;
    } else {
      synchronized(this) {
        if(_experimentsDao == null) {
          // The instance is created only here and assigned only once; after this the fast path
          // above returns it without locking.
          _experimentsDao = new ExperimentsDao_Impl(this);
        }
        return _experimentsDao;
      }
    }
  }
}
