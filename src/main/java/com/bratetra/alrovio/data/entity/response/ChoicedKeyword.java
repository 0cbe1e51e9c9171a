/*
 * Plain keyword record holding a numeric id and a name, both public.
 */
package com.bratetra.alrovio.data.entity.response;

public class ChoicedKeyword {
    public long id;

    public String name;


}
