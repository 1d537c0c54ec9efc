/*
 * Event loaded from a .json file through the file constructors of Event, which take the local id
 * from the file name.
 */
package com.ibm.cc.event;

import com.ibm.saas.file.IFile;

import java.io.File;

public class ArchivedEvent extends Event {

    public ArchivedEvent(File file) {
        super(file);
    }

    public ArchivedEvent(IFile file) {
        super(file);
    }
}
