/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Ostrzalka3 extends DefaultItemClass {

    public Ostrzalka3(String name) {
        super(name);
    }

}
