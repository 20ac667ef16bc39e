package mediation;

/** Stand-in for the mediation SDK's banner sizes. */
public enum BannerSize {
    DEFAULT
}
