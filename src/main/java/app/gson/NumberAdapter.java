/*
 * Subclass of BaseAdapter whose two constructors ignore their arguments and set nothing.
 */
package app.gson;

import base.BaseAdapter;

public final class NumberAdapter extends BaseAdapter {

    public NumberAdapter(int i) {

    }

    public NumberAdapter(BaseAdapter baseAdapter, int i) {

    }
}
