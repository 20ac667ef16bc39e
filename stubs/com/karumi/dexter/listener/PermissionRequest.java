package com.karumi.dexter.listener;

// Stand-in for Dexter's PermissionRequest
public class PermissionRequest {
}
