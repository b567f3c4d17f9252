package com.example.haodichess.ChessModel;

import java.io.Serializable;

/**
 * One video of a category: its title and its URL. It travels in the "list" extra, so it stays
 * Serializable.
 */
public class Fruit implements Serializable {
    private String name;
    private String url;

    public Fruit(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
