package items;

/** Stand-in for the mediation SDK's reward of a rewarded video. */
public class RewardItem {
}
