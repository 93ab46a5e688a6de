/*
 * Builds the app's Room database file named "db", together with the schema migrations and the
 * first-creation seed it needs. Each companion Migration object runs ALTER TABLE or CREATE TABLE
 * statements for one version step. appDatabase registers them all, and Room chains the ones
 * leading from the version on disk to the version AppDatabase declares. seedBarcodeTypesCallback
 * fills the barcode table only when the file is first created. Because appDatabase also opens the
 * database for its log line, creation, migration and seeding all happen during that call, on the
 * calling thread.
 */
package br.com.brirovio.util

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import br.com.brirovio.model.service.AppDatabase

class RoomDBHelper {

    companion object {
        /**
         * Room identifies each Migration only by its start and end versions, not by its property
         * name. migrate gets a raw SupportSQLiteDatabase, so the columns added must match what
         * AppDatabase's entities expect after the step, or Room's schema check fails when the
         * database opens.
         */
        private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_14_15 executed")
                // Adds a nullable INTEGER column, so existing job rows get NULL in it.
                database.execSQL("ALTER TABLE job ADD COLUMN is_already_processed INTEGER")
            }
        }

        private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_15_16 executed")
                database.execSQL("ALTER TABLE job ADD COLUMN photo blob;")
                database.execSQL("ALTER TABLE job ADD COLUMN isCanBeDeleted INTEGER;")
            }
        }

        private val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_16_17 executed")
                // The name `order` is quoted with backticks because ORDER is an SQL keyword.
                database.execSQL("ALTER TABLE `order` ADD COLUMN jobType TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN dynamicVolume INTEGER;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN customer TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN address TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN addressNumber TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN partnerId INTEGER;")
            }
        }

        /**
         * Applies only to a database starting at version 18, adding the six order columns listed
         * for the 16 to 17 step.
         */
        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_18_19 executed")
                database.execSQL("ALTER TABLE `order` ADD COLUMN jobType TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN dynamicVolume INTEGER;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN customer TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN address TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN addressNumber TEXT;")
                database.execSQL("ALTER TABLE `order` ADD COLUMN partnerId INTEGER;")
            }
        }

        /**
         * Spans two versions in one step, so Room goes from 19 straight to 21 and never stops at
         * 20.
         */
        private val MIGRATION_19_21: Migration = object : Migration(19, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_19_21 executed")
                database.execSQL("ALTER TABLE `occurrence` ADD COLUMN trans_name TEXT;")
            }
        }

        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_21_22 executed")
                database.execSQL("ALTER TABLE `order` ADD COLUMN stop INTEGER;")
            }
        }

        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_22_23 executed")
                database.execSQL("ALTER TABLE `transition` ADD COLUMN partnerId INTEGER;")
                database.execSQL("ALTER TABLE `transition` ADD COLUMN updatedAt INTEGER;")
                database.execSQL("ALTER TABLE `transition` ADD COLUMN destinationType TEXT;")
            }
        }

        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_23_24 executed")
                database.execSQL("ALTER TABLE `volume` ADD COLUMN invoice_number TEXT;")
                database.execSQL("ALTER TABLE `volume` ADD COLUMN invoice_key TEXT;")
                database.execSQL("ALTER TABLE `volume` ADD COLUMN customer TEXT;")
                database.execSQL("ALTER TABLE `volume` ADD COLUMN code TEXT;")
                database.execSQL("ALTER TABLE `volume` ADD COLUMN block INTEGER;")
                database.execSQL("ALTER TABLE `volume` ADD COLUMN item_id INTEGER;")
                // IF NOT EXISTS turns this statement into a no-op when pubsubjob is already
                // present. AUTOINCREMENT makes SQLite never reuse the id of a deleted row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `pubsubjob` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `topic` TEXT NOT NULL, `data` TEXT NOT NULL)")
            }
        }

        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_24_25 executed")
                database.execSQL("ALTER TABLE `job` ADD COLUMN aggregator TEXT;")
            }
        }

        private val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_26_27 executed")
                database.execSQL("ALTER TABLE `job` ADD COLUMN internal_identification TEXT;")
            }
        }

        private val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_27_28 executed")
                database.execSQL("ALTER TABLE `job` ADD COLUMN iata TEXT;")
                database.execSQL("ALTER TABLE `job` ADD COLUMN last_route TEXT;")
            }
        }

        private val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_28_29 executed")
                database.execSQL("ALTER TABLE `job` ADD COLUMN last_beep_date TEXT;")
                database.execSQL("ALTER TABLE `job` ADD COLUMN last_beep_user_name TEXT;")
                database.execSQL("ALTER TABLE `job` ADD COLUMN last_beep_user_type TEXT;")
            }
        }

        /**
         * Room applies this object on the 29 to 30 step, the versions passed to its constructor,
         * whatever its property name says.
         */
        private val MIGRATION_28_32: Migration = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("####DB", "MIGRATION_28_32 executed")
                database.execSQL("ALTER TABLE job ADD COLUMN customer_fancy_name TEXT")
                database.execSQL("ALTER TABLE job ADD COLUMN pickup_window_start TEXT")
                database.execSQL("ALTER TABLE job ADD COLUMN pickup_window_end TEXT")
                database.execSQL("ALTER TABLE job ADD COLUMN delivery_window_start TEXT")
                database.execSQL("ALTER TABLE job ADD COLUMN delivery_window_end TEXT")
            }
        }

        /**
         * onCreate runs only when Room first creates the database file, after its tables exist, so
         * the barcode table is there to insert into. Upgrades and later opens skip it.
         */
        private var seedBarcodeTypesCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                Log.d(">>>", "Create DB onCreate")

                // Each of the eight rows stores one barcode type name with enable set to 1.
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('QR_CODE', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('EAN_8', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('CODE_11', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('CODE_39', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('CODE_93', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('EAN_13', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('UPC', 1)")
                db.execSQL("INSERT INTO `barcode` (`type`, `enable`) VALUES ('DUN_14', 1)")
            }
        }

        /**
         * Every call builds a new AppDatabase over the same file. Nothing here caches the
         * instance, so callers must keep it themselves.
         */
        fun appDatabase(context: Context): AppDatabase {
            // fallbackToDestructiveMigration lets Room drop and recreate every table, losing their
            // rows, when no chain of registered migrations leads from the version on disk to the
            // declared one. A file at version 10, for example, has no migration starting there.
            // allowMainThreadQueries stops Room from throwing when DAO calls run on the main
            // thread.
            val appDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "db")
                .fallbackToDestructiveMigration()
                .addMigrations(
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_18_19,
                    MIGRATION_19_21,
                    MIGRATION_21_22,
                    MIGRATION_22_23,
                    MIGRATION_23_24,
                    MIGRATION_24_25,
                    MIGRATION_26_27,
                    MIGRATION_27_28,
                    MIGRATION_28_29,
                    MIGRATION_28_32
                )
                .addCallback(seedBarcodeTypesCallback)
                .allowMainThreadQueries()
                .build()

            // Reading readableDatabase opens the file here, so creation, migrations and the seed
            // callback run now instead of on the first query. The logged version is the schema
            // version after that.
            Log.d(">>>", "DB Version ${appDatabase.openHelper.readableDatabase?.version}")
            return appDatabase
        }
    }
}
