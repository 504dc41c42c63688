// Stand-in for the Branch SDK's BranchError: a small local replacement written from this app's callers, not the
// library's code. Only the message StartupDispatcher logs; the Branch stand-in's sessions never fail, so it never
// makes one.
package io.branch.referral;

public interface BranchError {
    String getMessage();
}
