package com.karumi.dexter.listener;

// Stand-in for Dexter's PermissionDeniedResponse
public class PermissionDeniedResponse {
}
