/*
 * Holds the temporary folder name used for video compression.
 */
package com.telmelio.video.compression;

public class Config {


    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";

}
