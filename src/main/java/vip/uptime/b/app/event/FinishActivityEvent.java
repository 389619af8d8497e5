package vip.uptime.b.app.event;

/** The enrolment is done and its success screen left: the enrolment form closes. */
public class FinishActivityEvent {
}
