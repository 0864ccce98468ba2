/*
 * Carries no fields, so only its type can tell instances apart.
 */
package app.zalletix.a15998.model.event;

public class BlankEvent {

}
