package gs

/** A layout that log lines are written in, chosen by number. */
interface Template
