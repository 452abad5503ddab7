/*
 * Generates the ORMLite table config file for the three table classes, run as a standalone
 * program; it exits with status 1 if finding the directory or writing fails.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

 private static final Class<?>[] classes = new Class[] {
	 TabPowerMode.class, TabBattery.class, TabInteraction.class
 };


    /**
     * Must match the raw resource OrmDBHelper loads, so it has to be regenerated when a table
     * class changes.
     */
    private static final String CONFIG_NAME = "ormlite_config_v3.txt";

    public static void main(String[] args) {
        try {
            File rawDir = findRawDir(new File("./res/raw"));
            writeConfigFile(new File(rawDir, CONFIG_NAME), classes);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
