// Stand-in for Icepick 3's Bundler (version not served): a small local replacement written from this app's
// callers, not the library's code. The checked-in $$Icepick injectors only name this type (their maps of
// custom bundlers stay empty) and no app class implements it, so it declares no members.
package icepick;

public interface Bundler<T> {
}
