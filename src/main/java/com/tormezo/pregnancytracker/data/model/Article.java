/*
 * OrmLite-mapped article row holding content, title and URL, keyed by articleId. A new Article
 * starts with a random hash as its id until setArticleId replaces it, so a row saved without an
 * explicit id still gets a generated key.
 */
package com.tormezo.pregnancytracker.data.model;

import com.j256.ormlite.field.DatabaseField;

import app.util.CommonUtils;

public class Article {

    public static final String FIELD_ID = "articleId";

    @DatabaseField
    String postcontent;

    @DatabaseField
    String posttitle;

    @DatabaseField
    String url;

    @DatabaseField(id = true)
    String articleId = CommonUtils.randomHash();

    public String getPostContent() {
        return postcontent;
    }

    public String getPostTitle() {
        return posttitle;
    }

    public String getUrl() {
        return url;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
