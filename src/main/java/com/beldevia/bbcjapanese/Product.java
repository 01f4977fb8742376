/*
 * Holds one listed article as parsed from a list line, in field order: id, title, src label, date
 * and image. Nothing changes these fields after construction.
 */
package com.beldevia.bbcjapanese;

public class Product {
    private Integer id;
    private String title, src, date, image;

    public Product(Integer id, String title, String src, String date, String image) {
        this.id = id;
        this.title = title;
        this.src = src;
        this.date = date;
        this.image = image;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSrc() {
        return src;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }
}
