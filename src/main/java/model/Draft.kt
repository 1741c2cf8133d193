package model

/** A node of a session as callback.TaskListener.onTask reports it (no member is read in the build). */
class Draft
