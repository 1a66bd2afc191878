/*
 * One article from articles.json; being Serializable lets MainActivity put it in an Intent extra
 * for the detail screen.
 */
package english.spoken.qtwo.entity;

import java.io.Serializable;

public class ArticleEntity implements Serializable {

    private String title;
    private String article;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getArticle() {
        return article;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
