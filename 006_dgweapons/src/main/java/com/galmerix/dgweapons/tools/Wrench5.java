/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Wrench5 extends DefaultItemClass {

    public Wrench5(String name) {
        super(name);
    }

}
