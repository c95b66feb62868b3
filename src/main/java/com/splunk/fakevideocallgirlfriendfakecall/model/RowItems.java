/*
 * Mutable holder for one saved call, with no checks on its three strings;
 * DatabaseHandler.insertData stores one, and loadAll returns a list of them.
 */
package com.splunk.fakevideocallgirlfriendfakecall.model;

/**
 * One saved call: the caller's name, number and the path of the video that plays on answer.
 */
public class RowItems {
    private String name;
    private String number;
    private String videoPath;

    /**
     * Arguments come in the order name, number, video path, the same order in which the tests'
     * saveCalls passes them.
     */
    public RowItems(String name, String number, String videoPath) {
        this.name = name;
        this.number = number;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
