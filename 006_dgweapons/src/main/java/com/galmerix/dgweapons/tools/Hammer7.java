/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Hammer7 extends DefaultItemClass {

    public Hammer7(String name) {
        super(name);
    }

}
