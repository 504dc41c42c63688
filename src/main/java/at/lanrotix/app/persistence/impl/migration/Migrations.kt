/*
 * Registers one Migration per schema version from 7 to 34 and supplies a MigrationManager built
 * from that map. The manager's onUpgrade steps through each version after the old one up to the
 * new one and applies the migration stored under that number. Versions with no entry are skipped.
 * All steps run in one transaction, which is rolled back if any migration throws.
 */
package at.lanrotix.app.persistence.impl.migration

import at.lanrotix.app.persistence.impl.migration.migrations.V10Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V11Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V12Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V13Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V14Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V15Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V16Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V17Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V18Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V19Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V20Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V21Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V22Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V23Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V24Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V25Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V26Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V27Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V28Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V29Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V30Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V31Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V32Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V33Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V34Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V7Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V8Migration
import at.lanrotix.app.persistence.impl.migration.migrations.V9Migration
import kotlin.jvm.JvmStatic

/**
 * All migrations, keyed by the schema version they migrate to.
 */
object Migrations {

    /**
     * Keys are target versions, so upgrading from 9 to 12 runs V10Migration, V11Migration and
     * V12Migration in that order, because the manager looks up each number from oldVersion + 1 to
     * newVersion. A new schema version needs an entry here, or its step is skipped without any
     * error. Steps to versions below 7 have no entry and therefore do nothing.
     */
    @JvmStatic
    val migrations: Map<Int, Migration> = mapOf(
            7 to V7Migration(),
            8 to V8Migration(),
            9 to V9Migration(),
            10 to V10Migration(),
            11 to V11Migration(),
            12 to V12Migration(),
            13 to V13Migration(),
            14 to V14Migration(),
            15 to V15Migration(),
            16 to V16Migration(),
            17 to V17Migration(),
            18 to V18Migration(),
            19 to V19Migration(),
            20 to V20Migration(),
            21 to V21Migration(),
            22 to V22Migration(),
            23 to V23Migration(),
            24 to V24Migration(),
            25 to V25Migration(),
            26 to V26Migration(),
            27 to V27Migration(),
            28 to V28Migration(),
            29 to V29Migration(),
            30 to V30Migration(),
            31 to V31Migration(),
            32 to V32Migration(),
            33 to V33Migration(),
            34 to V34Migration()
    )

    @JvmStatic
    fun defaultMigrationManager(): MigrationManager {
        // Each call creates a new manager, but every manager shares this same map and its
        // Migration instances.
        return MigrationManager(migrations)
    }

}
