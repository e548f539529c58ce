/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Ostrzalka1 extends DefaultItemClass {

    public Ostrzalka1(String name) {
        super(name);
    }

}
