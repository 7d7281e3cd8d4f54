/*
 * Keeps the observer list in a CopyOnWriteArrayList: a delivery walks a snapshot, so adding or
 * removing an observer during it changes only later deliveries.
 */
package com.example.apps.slices.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import g.j_2;
import g.o.b.b_2;

/**
 * State that tells its observers of each change. Observers may be added or removed while a change
 * is being delivered.
 */
public abstract class ObservableState<T> {

    public final List<b_2<T, j_2>> observers = new CopyOnWriteArrayList<>();
}
