/*
 * Defines a type that is both an Observer and a Component and adds one no-argument execute()
 * method.
 */
package app.model;

import app.core.Component;

public interface Source extends Observer, Component {
    void execute();
}
