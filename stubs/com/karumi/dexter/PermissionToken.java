package com.karumi.dexter;

// Stand-in for Dexter's PermissionToken
public interface PermissionToken {
}
