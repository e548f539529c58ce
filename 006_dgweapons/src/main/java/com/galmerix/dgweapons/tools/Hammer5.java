/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Hammer5 extends DefaultItemClass {

    public Hammer5(String name) {
        super(name);
    }

}
