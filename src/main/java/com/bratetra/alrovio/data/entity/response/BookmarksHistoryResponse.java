/*
 * Holds a page of bookmarks together with its pagination data.
 */
package com.bratetra.alrovio.data.entity.response;

import java.util.List;

public class BookmarksHistoryResponse {

    public List<Bookmark> bookmarks;
    public Pagination pagination;

}
